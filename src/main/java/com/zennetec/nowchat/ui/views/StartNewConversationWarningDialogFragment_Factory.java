/*
 * Builds StartNewConversationWarningDialogFragment objects for Dagger: get() makes a bare fragment
 * through newInstance(), then fills its injected fields from the four stored providers. The
 * DispatchingAndroidInjector that belongs to the dagger.android dialog-fragment base is set first,
 * then the UI interaction handler, theming manager and NowChat through the static setters of the
 * fragment's members injector. The constructor and create() only store the providers, so nothing
 * is resolved until get() runs.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StartNewConversationWarningDialogFragment_Factory implements Factory<StartNewConversationWarningDialogFragment> {
  // Each provider is asked for a value on every get() call, so whether fragments share these
  // objects depends on how each binding is scoped, not on this class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public StartNewConversationWarningDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public StartNewConversationWarningDialogFragment get() {
    StartNewConversationWarningDialogFragment instance = newInstance();
    // Hands the fragment its DispatchingAndroidInjector.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These setters write the fragment's own fields directly, so those fields must stay visible to
    // this package.
    StartNewConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    StartNewConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    StartNewConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatProvider.get());
    return instance;
  }

  public static StartNewConversationWarningDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new StartNewConversationWarningDialogFragment_Factory(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  // Returns a fragment with no injected fields set; a caller using this directly must inject
  // members itself before any of those fields are read.
  public static StartNewConversationWarningDialogFragment newInstance() {
    return new StartNewConversationWarningDialogFragment();
  }
}
