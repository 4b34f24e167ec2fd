/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * ChatHistoryFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatHistoryFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ChatHistoryFragment, as @ContributesAndroidInjector ChatActivityModule.bindChatHistoryFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindChatHistoryFragment.ChatHistoryFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindChatHistoryFragment {
  private ChatActivityModule_BindChatHistoryFragment() {}

  /**
   * A second map entry under this class key would fail the Dagger build as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatHistoryFragmentSubcomponent extends AndroidInjector<ChatHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatHistoryFragment> {}
  }
}
