package com.zennetec.mobilesky.ui.core.views;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;

import dagger.MembersInjector;

/**
 * Static setters that assign package-visible fields of the view with no null checks.
 */
public final class PlayVideoViewMembersInjector implements MembersInjector<PlayVideoView> {

  /**
   * The LinkManager is stored as videoPlayer, which is the field launchVideo uses to resolve the
   * URL.
   */
  public static void injectVideoPlayer(PlayVideoView instance, LinkManager videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  public static void injectDeepLinkHandler(PlayVideoView instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
