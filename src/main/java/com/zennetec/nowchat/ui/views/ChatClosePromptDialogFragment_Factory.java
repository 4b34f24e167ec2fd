/*
 * Builds a ChatClosePromptDialogFragment with no constructor arguments and then fills its fields,
 * so callers receive a fragment that is ready to use. The four providers are stored at
 * construction, and `get` asks each of them for a value once per call, in a fixed order. Each
 * value goes to a static setter: the androidInjector field goes through
 * DaggerAppCompatDialogFragment_MembersInjector, and the other fields go through
 * ChatClosePromptDialogFragment_MembersInjector. Nothing is cached between calls, so two `get`
 * calls give two separate fragments, each holding whatever its providers returned at that moment.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatClosePromptDialogFragment_Factory implements Factory<ChatClosePromptDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public ChatClosePromptDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public ChatClosePromptDialogFragment get() {
    ChatClosePromptDialogFragment instance = newInstance();
    // DaggerAppCompatDialogFragment_MembersInjector runs first, matching the order in the members
    // injector, so the base-class field is set before the fragment's own fields.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each setter writes the field directly, so these fields must be reachable from this package.
    // If a provider throws, the fields after it stay unset and the half-built fragment is never
    // returned.
    ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    ChatClosePromptDialogFragment_MembersInjector.injectNowChat(instance, nowChatProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until `get` runs.
   */
  public static ChatClosePromptDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new ChatClosePromptDialogFragment_Factory(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  /**
   * Plain construction with no fields set; code that uses this directly must inject the members
   * itself, for example through ChatClosePromptDialogFragment_MembersInjector.
   */
  public static ChatClosePromptDialogFragment newInstance() {
    return new ChatClosePromptDialogFragment();
  }
}
