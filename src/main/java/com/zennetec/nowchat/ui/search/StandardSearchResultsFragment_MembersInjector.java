/*
 * Fills the injectable fields of an already constructed StandardSearchResultsFragment. The
 * constructor or create stores eleven providers without calling them; injectMembers then asks each
 * one for a value in a fixed order and hands it to a static inject method that writes one fragment
 * field. The Android injector is set first through the helper for the DaggerFragment base, and the
 * session context is stored as its provider rather than a resolved value. The static inject
 * methods can also be called alone to set a single field.
 */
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
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StandardSearchResultsFragment_MembersInjector implements
    MembersInjector<StandardSearchResultsFragment> {
  /**
   * Each provider field is fixed at construction and read only in injectMembers, so one injector
   * can serve many fragments, calling get again for every injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  private final Provider<StandardSearchResultRepo> standardSearchResultRepoProvider;

  private final Provider<SessionContext> sessionContextProvider;

  private final Provider<MenuHider> menuHiderProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<SearchUrlResolver> searchUrlResolverProvider;

  private final Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider;

  /**
   * Writes all eleven fields in the listed order; if a provider's get throws, the fields set
   * before it keep their new values and the later ones stay as they were, leaving the fragment
   * partly filled. This class does not check instance for null.
   */
  @Override
  public void injectMembers(StandardSearchResultsFragment instance) {
    // The base-class injector goes in first, before the fragment's own fields, through the helper
    // for the DaggerFragment parent rather than a method of this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
    injectStandardSearchResultRepo(instance, standardSearchResultRepoProvider.get());
    // Passes the provider itself, not its get result, because the fragment's field is a
    // Provider<SessionContext>; the fragment resolves a SessionContext each time it calls get
    // after injection.
    injectSessionContext(instance, sessionContextProvider);
    injectMenuHider(instance, menuHiderProvider.get());
    injectLinkLauncher(instance, linkLauncherProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectSearchUrlResolver(instance, searchUrlResolverProvider.get());
    injectAuxiliaryMessageHandler(instance, auxiliaryMessageHandlerProvider.get());
  }

  /**
   * Takes the providers in the same order as the fields; none is called here, so building the
   * injector resolves no dependency and a failing provider only fails later inside injectMembers.
   */
  public StandardSearchResultsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<SessionContext> sessionContextProvider, Provider<MenuHider> menuHiderProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<SearchUrlResolver> searchUrlResolverProvider,
      Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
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
   * Static entry point that only forwards to the constructor, returning a new injector on every
   * call, typed as the MembersInjector interface.
   */
  public static MembersInjector<StandardSearchResultsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider,
      Provider<StandardSearchResultRepo> standardSearchResultRepoProvider,
      Provider<SessionContext> sessionContextProvider, Provider<MenuHider> menuHiderProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<SearchUrlResolver> searchUrlResolverProvider,
      Provider<AuxiliaryMessageHandler> auxiliaryMessageHandlerProvider) {
    return new StandardSearchResultsFragment_MembersInjector(androidInjectorProvider, themeColorSupplierProvider, standardSearchResultRepoProvider, sessionContextProvider, menuHiderProvider, linkLauncherProvider, longClickMenuManagerProvider, picassoProvider, urlUtilsProvider, searchUrlResolverProvider, auxiliaryMessageHandlerProvider);
  }

  /**
   * Each static inject method assigns straight to a fragment field from outside the fragment
   * class, so those fields cannot be private and must keep these names and types; changing one
   * breaks this class at compile time.
   */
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
   * The only inject method here that takes a Provider, matching the fragment's Provider-typed
   * field; the value handed in is stored without its get being called.
   */
  public static void injectSessionContext(StandardSearchResultsFragment instance,
      Provider<SessionContext> sessionContext) {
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
