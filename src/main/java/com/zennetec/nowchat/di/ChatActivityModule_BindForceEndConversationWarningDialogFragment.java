/*
 * Adds a fragment-scoped subcomponent's factory to dagger.android's injector map, so
 * ChatClosePromptDialogFragment is injected through its own subcomponent.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent that injects a ChatClosePromptDialogFragment, as @ContributesAndroidInjector ChatActivityModule.bindForceEndConversationWarningDialogFragment declares it.
 */
@Module(subcomponents = ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.class)
public abstract class ChatActivityModule_BindForceEndConversationWarningDialogFragment {
  private ChatActivityModule_BindForceEndConversationWarningDialogFragment() {}

  /**
   * The key is ChatClosePromptDialogFragment rather than the name of the module method, and
   * injection lookups match on that class.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatClosePromptDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatClosePromptDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChatClosePromptDialogFragmentSubcomponent extends AndroidInjector<ChatClosePromptDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatClosePromptDialogFragment> {}
  }
}
