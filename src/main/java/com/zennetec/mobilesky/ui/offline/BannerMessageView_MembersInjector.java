package com.zennetec.mobilesky.ui.offline;

/**
 * Sets the injected fields directly, which is why those fields are package-private rather than
 * private.
 */
public final class BannerMessageView_MembersInjector implements dagger.MembersInjector<BannerMessageView> {
  public static void injectPresenter(BannerMessageView instance,
      OfflineBannerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionName(BannerMessageView instance, String sessionName) {
    instance.sessionName = sessionName;
  }

  public static void injectOfflineMode(BannerMessageView instance, boolean offlineMode) {
    instance.offlineMode = offlineMode;
  }

}
