/*
 * Fills the injected fields of a StartNewConversationWarningDialogFragment that already exists.
 * injectMembers() takes one value from each of four providers and writes them in order: first the
 * DispatchingAndroidInjector held by the dagger.android base class, then the fragment's own three
 * fields. The static inject setters are also called by the fragment's factory after it builds a
 * new fragment, so each field assignment lives in one place.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartNewConversationWarningDialogFragment_MembersInjector implements MembersInjector<StartNewConversationWarningDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public StartNewConversationWarningDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  // Returns a new injector on each call and only stores the providers, so no dependency is
  // resolved until injectMembers() runs.
  public static MembersInjector<StartNewConversationWarningDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new StartNewConversationWarningDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  // Calling this again on the same fragment overwrites all four fields with whatever the providers
  // return at that moment.
  @Override
  public void injectMembers(StartNewConversationWarningDialogFragment instance) {
    // Hands the fragment its DispatchingAndroidInjector.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  // Plain field write with no null check, so passing null leaves the fragment's nowChat null.
  public static void injectNowChat(StartNewConversationWarningDialogFragment instance,
      NowChat nowChat) {
    instance.nowChat = nowChat;
  }

  // Same direct write as the other setters; the factory relies on it as well.
  public static void injectThemingManager(StartNewConversationWarningDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  // Assigns the handler field directly; also called from the fragment's factory.
  public static void injectUiInteractionHandler(
      StartNewConversationWarningDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }
}
