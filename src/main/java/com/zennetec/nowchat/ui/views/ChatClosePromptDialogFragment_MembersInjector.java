/*
 * Fills the fields of a ChatClosePromptDialogFragment that already exists, rather than creating
 * one. `injectMembers` takes one value from each of four providers and hands it to a setter. The
 * androidInjector field goes through DaggerAppCompatDialogFragment_MembersInjector, and the rest
 * go through this class's static inject methods, which ChatClosePromptDialogFragment_Factory also
 * calls. The providers are asked again on every call, so injecting the same fragment twice
 * overwrites each field with the latest value.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatClosePromptDialogFragment_MembersInjector implements MembersInjector<ChatClosePromptDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public ChatClosePromptDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public void injectMembers(ChatClosePromptDialogFragment instance) {
    // The DaggerAppCompatDialogFragment_MembersInjector step comes before the fragment's own
    // fields, the same order the factory uses, so both paths leave an instance in the same state.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that. The providers are
   * stored here, not invoked.
   */
  public static MembersInjector<ChatClosePromptDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new ChatClosePromptDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  /**
   * Static, so the factory can reuse it without an injector instance. A null nowChat is stored as
   * null; there is no check.
   */
  public static void injectNowChat(ChatClosePromptDialogFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }

  public static void injectThemingManager(ChatClosePromptDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  /**
   * Plain field write with no check; the caller chooses both the value and when it is written.
   */
  public static void injectUiInteractionHandler(ChatClosePromptDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
