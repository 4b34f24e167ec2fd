/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's class-keyed injector map, so a
 * StartNewConversationWarningDialogFragment that asks to be injected gets its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a StartNewConversationWarningDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindStartNewConversationWarningDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindStartNewConversationWarningDialogFragment.StartNewConversationWarningDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindStartNewConversationWarningDialogFragment {
  private ChatActivityModule_BindStartNewConversationWarningDialogFragment() {}

  /**
   * Lookup matches the exact class in this key, so renaming or subclassing the dialog means
   * changing this entry as well.
   */
  @Binds
  @IntoMap
  @ClassKey(StartNewConversationWarningDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StartNewConversationWarningDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface StartNewConversationWarningDialogFragmentSubcomponent extends AndroidInjector<StartNewConversationWarningDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartNewConversationWarningDialogFragment> {}
  }
}
