/*
 * Copies three injected values into BannerMessageView's package-private fields. injectMembers asks
 * each Provider once per call, in the order presenter, session name, offline mode. It then hands
 * each value to a static setter that can also be called on its own. The offline-mode Provider
 * yields a Boolean that is unboxed when passed to injectOfflineMode, so a null from it throws a
 * NullPointerException. BannerMessageView runs this from init, before it inflates its layout.
 */
package com.zennetec.mobilesky.ui.offline;

public final class BannerMessageView_MembersInjector implements dagger.MembersInjector<BannerMessageView> {
  private final javax.inject.Provider<OfflineBannerPresenter> presenterProvider;
  private final javax.inject.Provider<String> sessionNameProvider;
  private final javax.inject.Provider<Boolean> offlineModeProvider;

  public BannerMessageView_MembersInjector(javax.inject.Provider<OfflineBannerPresenter> presenterProvider, javax.inject.Provider<String> sessionNameProvider, javax.inject.Provider<Boolean> offlineModeProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionNameProvider = sessionNameProvider;
    this.offlineModeProvider = offlineModeProvider;
  }

  public static dagger.MembersInjector<BannerMessageView> create(javax.inject.Provider<OfflineBannerPresenter> presenterProvider, javax.inject.Provider<String> sessionNameProvider, javax.inject.Provider<Boolean> offlineModeProvider) {
    return new BannerMessageView_MembersInjector(presenterProvider, sessionNameProvider, offlineModeProvider);
  }

  @Override
  public void injectMembers(BannerMessageView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSessionName(instance, sessionNameProvider.get());
    injectOfflineMode(instance, offlineModeProvider.get());
  }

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
