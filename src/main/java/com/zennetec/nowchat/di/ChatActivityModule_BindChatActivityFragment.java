/*
 * Registers a Dagger subcomponent that injects ChatFragment, binding its Factory into the
 * injector-factory map under ChatFragment.class so a fragment of that class can be matched to it.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ChatFragment, as @ContributesAndroidInjector ChatActivityModule.bindChatActivityFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindChatActivityFragment {
  private ChatActivityModule_BindChatActivityFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatFragment> {}
  }
}
