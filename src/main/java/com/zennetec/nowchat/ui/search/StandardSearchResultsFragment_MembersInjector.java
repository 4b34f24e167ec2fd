package com.zennetec.nowchat.ui.search;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MenuHider;
import com.zennetec.nowchat.utilities.SearchUrlResolver;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.j;

import jx.a_2;

import qv.b;

/**
 * Sets the injected fields of StandardSearchResultsFragment from the providers it was built with;
 * all eleven must be supplied.
 */
public final class StandardSearchResultsFragment_MembersInjector implements
    b<StandardSearchResultsFragment> {
  private final a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a_2<ThemeColorSupplier> themeColorSupplierProvider;

  private final a_2<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final a_2<SessionContext> sessionContextProvider;

  private final a_2<MenuHider> menuHiderProvider;

  private final a_2<LinkLauncher> linkLauncherProvider;

  private final a_2<LongClickMenuManager> longClickMenuManagerProvider;

  private final a_2<Picasso> picassoProvider;

  private final a_2<UrlUtils> urlUtilsProvider;

  private final a_2<SearchUrlResolver> searchUrlResolverProvider;

  private final a_2<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

  @Override
  public void injectMembers(StandardSearchResultsFragment instance) {
    // The Android injector is set first through the shared helper, before the fragment's own
    // fields.
    j.a(instance, androidInjectorProvider.get());
    injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
    injectStandardSearchResultRepo(instance, standardSearchResultRepoProvider.get());
    // Unlike the other fields, sessionContext receives the provider itself, not a resolved value,
    // so the fragment can resolve it later and on each access.
    injectSessionContext(instance, sessionContextProvider);
    injectMenuHider(instance, menuHiderProvider.get());
    injectLinkLauncher(instance, linkLauncherProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectSearchUrlResolver(instance, searchUrlResolverProvider.get());
    // Each provider except sessionContext is resolved once per injectMembers call, so injecting
    // the same fragment twice may give it new objects.
    injectAuxiliaryMessageHandler(instance, auxiliaryMessageHandlerProvider.get());
  }

  public StandardSearchResultsFragment_MembersInjector(
      a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a_2<ThemeColorSupplier> themeColorSupplierProvider,
      a_2<StandardSearchResultRepo> standardSearchResultRepoProvider,
      a_2<SessionContext> sessionContextProvider, a_2<MenuHider> menuHiderProvider,
      a_2<LinkLauncher> linkLauncherProvider,
      a_2<LongClickMenuManager> longClickMenuManagerProvider, a_2<Picasso> picassoProvider,
      a_2<UrlUtils> urlUtilsProvider,
      a_2<SearchUrlResolver> searchUrlResolverProvider,
      a_2<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
    this.standardSearchResultRepoProvider = standardSearchResultRepoProvider;
    this.sessionContextProvider = sessionContextProvider;
    this.menuHiderProvider = menuHiderProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.searchUrlResolverProvider = searchUrlResolverProvider;
    this.auxiliaryMessageHandlerProvider = auxiliaryMessageHandlerProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; argument order must match the
   * constructor's.
   */
  public static b<StandardSearchResultsFragment> create(
      a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a_2<ThemeColorSupplier> themeColorSupplierProvider,
      a_2<StandardSearchResultRepo> standardSearchResultRepoProvider,
      a_2<SessionContext> sessionContextProvider, a_2<MenuHider> menuHiderProvider,
      a_2<LinkLauncher> linkLauncherProvider,
      a_2<LongClickMenuManager> longClickMenuManagerProvider, a_2<Picasso> picassoProvider,
      a_2<UrlUtils> urlUtilsProvider,
      a_2<SearchUrlResolver> searchUrlResolverProvider,
      a_2<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    return new StandardSearchResultsFragment_MembersInjector(androidInjectorProvider, themeColorSupplierProvider, standardSearchResultRepoProvider, sessionContextProvider, menuHiderProvider, linkLauncherProvider, longClickMenuManagerProvider, picassoProvider, urlUtilsProvider, searchUrlResolverProvider, auxiliaryMessageHandlerProvider);
  }

  public static void injectAuxiliaryMessageHandler(
      StandardSearchResultsFragment instance,
      AuxiliaryMessageHandler auxiliaryMessageHandler) {
    instance.auxiliaryMessageHandler = auxiliaryMessageHandler;
  }

  public static void injectLinkLauncher(StandardSearchResultsFragment instance,
      LinkLauncher linkLauncher) {
    instance.linkLauncher = linkLauncher;
  }

  public static void injectLongClickMenuManager(StandardSearchResultsFragment instance,
      LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectMenuHider(StandardSearchResultsFragment instance,
      MenuHider menuHider) {
    instance.menuHider = menuHider;
  }

  public static void injectPicasso(StandardSearchResultsFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSearchUrlResolver(StandardSearchResultsFragment instance,
      SearchUrlResolver searchUrlResolver) {
    instance.searchUrlResolver = searchUrlResolver;
  }

  /**
   * Takes the provider type, matching the field, so callers must pass the provider, not a
   * SessionContext.
   */
  public static void injectSessionContext(StandardSearchResultsFragment instance,
      a_2<SessionContext> sessionContext) {
    instance.sessionContext = sessionContext;
  }

  public static void injectStandardSearchResultRepo(StandardSearchResultsFragment instance,
      StandardSearchResultRepo standardSearchResultRepo) {
    instance.standardSearchResultRepo = standardSearchResultRepo;
  }

  public static void injectThemeColorSupplier(StandardSearchResultsFragment instance,
      ThemeColorSupplier themeColorSupplier) {
    instance.themeColorSupplier = themeColorSupplier;
  }

  public static void injectUrlUtils(StandardSearchResultsFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }
}
