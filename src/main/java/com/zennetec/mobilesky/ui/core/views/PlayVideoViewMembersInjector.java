/*
 * Dagger members injector for PlayVideoView. The constructor or create keeps a LinkManager
 * provider and a DeepLinkNavigator provider; injectMembers reads each once and assigns the view's
 * videoPlayer and deepLinkHandler fields through static setters.
 */
package com.zennetec.mobilesky.ui.core.views;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;

import dagger.MembersInjector;

public final class PlayVideoViewMembersInjector implements MembersInjector<PlayVideoView> {
  private final javax.inject.Provider<LinkManager> videoPlayerProvider;
  private final javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider;

  public PlayVideoViewMembersInjector(javax.inject.Provider<LinkManager> videoPlayerProvider, javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider) {
    this.videoPlayerProvider = videoPlayerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  public static MembersInjector<PlayVideoView> create(javax.inject.Provider<LinkManager> videoPlayerProvider, javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider) {
    return new PlayVideoViewMembersInjector(videoPlayerProvider, deepLinkHandlerProvider);
  }

  @Override
  public void injectMembers(PlayVideoView instance) {
    // launchVideo and playVideo use both fields without null checks, so this must run before the
    // view's first click; calling it again overwrites them.
    injectVideoPlayer(instance, videoPlayerProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
  }

  public static void injectVideoPlayer(PlayVideoView instance, LinkManager videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  public static void injectDeepLinkHandler(PlayVideoView instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
