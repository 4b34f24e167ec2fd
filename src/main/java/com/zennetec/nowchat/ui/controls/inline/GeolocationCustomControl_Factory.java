/*
 * Produces GeolocationCustomControl instances for Dagger from providers of a ChatActivity, a
 * SessionContextDao, a UIInteractionHandler, NowChat and a ThemingManager. Each get() resolves
 * them in that order and passes the values to newInstance, which calls the constructor, so every
 * call returns a new control. Because the control takes a ChatActivity, get() can only succeed
 * where the dependency graph can supply one.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GeolocationCustomControl_Factory implements Factory<GeolocationCustomControl> {
  private final Provider<ChatActivity> activityProvider;

  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * Stores the five providers; the ChatActivity and the rest are not requested until get().
   */
  public GeolocationCustomControl_Factory(Provider<ChatActivity> activityProvider,
      Provider<SessionContextDao> sessionContextProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<NowChat> nowChatProvider,
      Provider<ThemingManager> themingManagerProvider) {
    this.activityProvider = activityProvider;
    this.sessionContextProvider = sessionContextProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.nowChatProvider = nowChatProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public GeolocationCustomControl get() {
    // The ChatActivity provider is queried first; if it throws, the other four providers are never
    // called.
    return newInstance(activityProvider.get(), sessionContextProvider.get(), uiInteractionHandlerProvider.get(), nowChatProvider.get(), themingManagerProvider.get());
  }

  public static GeolocationCustomControl_Factory create(Provider<ChatActivity> activityProvider,
      Provider<SessionContextDao> sessionContextProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<NowChat> nowChatProvider,
      Provider<ThemingManager> themingManagerProvider) {
    return new GeolocationCustomControl_Factory(activityProvider, sessionContextProvider, uiInteractionHandlerProvider, nowChatProvider, themingManagerProvider);
  }

  /**
   * Builds the control from values already resolved, in constructor order, without any Provider.
   */
  public static GeolocationCustomControl newInstance(ChatActivity activity,
      SessionContextDao sessionContext, UIInteractionHandler uiInteractionHandler, NowChat nowChat,
      ThemingManager themingManager) {
    return new GeolocationCustomControl(activity, sessionContext, uiInteractionHandler, nowChat, themingManager);
  }
}
