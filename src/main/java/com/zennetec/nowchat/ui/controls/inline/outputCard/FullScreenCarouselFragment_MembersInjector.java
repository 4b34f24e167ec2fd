/*
 * Injects dependencies into an already-built FullScreenCarouselFragment by assigning its fields
 * from Dagger providers. The constructor and create only store the eight providers, and nothing is
 * resolved until injectMembers runs. injectMembers calls get() on each provider once and assigns
 * the results. It sets the inherited android injector through DaggerFragment_MembersInjector
 * first, then seven fields declared on the fragment, through the static inject methods. Those
 * static methods write the fields directly, so the fields must not be private, and other code can
 * set a single field without building this injector.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.MenuHider;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FullScreenCarouselFragment_MembersInjector implements MembersInjector<FullScreenCarouselFragment> {
  /**
   * The value from this provider lands in a field the fragment inherits, so it is set by
   * DaggerFragment_MembersInjector rather than by one of this class's own inject methods.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

  private final Provider<MenuHider> menuHiderProvider;

  /**
   * Only stores the providers; no get() happens here, so a provider whose binding cannot yet be
   * satisfied fails on the first injectMembers call, not at construction.
   */
  public FullScreenCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider,
      Provider<MenuHider> menuHiderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.cardCarouselInlineControlProvider = cardCarouselInlineControlProvider;
    this.menuHiderProvider = menuHiderProvider;
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same eight providers
   * in the same order.
   */
  public static MembersInjector<FullScreenCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider, Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider,
      Provider<MenuHider> menuHiderProvider) {
    return new FullScreenCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, themeColorSupplierProvider, picassoProvider, urlUtilsProvider, longClickMenuManagerProvider, cardCarouselInlineControlProvider, menuHiderProvider);
  }

  @Override
  public void injectMembers(FullScreenCarouselFragment instance) {
    // The superclass field is assigned before the subclass fields, and the providers are asked in
    // the order listed. That order is what a maintainer sees if a provider throws: the fields
    // before it are already set and the ones after it stay unassigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider is asked exactly once per call. Injecting two fragments therefore calls get()
    // twice on each provider, and whether they share one object depends on that provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectCardCarouselInlineControl(instance, cardCarouselInlineControlProvider.get());
    injectMenuHider(instance, menuHiderProvider.get());
  }

  /**
   * The argument is assigned as given with no null check, so passing null leaves the field null.
   */
  public static void injectCardCarouselInlineControl(
      FullScreenCarouselFragment instance,
      CardCarouselInlineControl cardCarouselInlineControl) {
    instance.cardCarouselInlineControl = cardCarouselInlineControl;
  }

  public static void injectLongClickMenuManager(FullScreenCarouselFragment instance,
      LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectMenuHider(FullScreenCarouselFragment instance, MenuHider menuHider) {
    instance.menuHider = menuHider;
  }

  public static void injectPicasso(FullScreenCarouselFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectThemeColorSupplier(FullScreenCarouselFragment instance,
      ThemeColorSupplier themeColorSupplier) {
    instance.themeColorSupplier = themeColorSupplier;
  }

  public static void injectUrlUtils(FullScreenCarouselFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  public static void injectViewModelFactory(FullScreenCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
