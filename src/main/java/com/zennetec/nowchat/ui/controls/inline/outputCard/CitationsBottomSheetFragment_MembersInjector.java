/*
 * Fills the fields of an already created CitationsBottomSheetFragment for Dagger instead of
 * building one. injectMembers first sets the Android injector through DaggerFragment's own members
 * injector. It then assigns a link launcher, theme colours, Picasso, URL utilities and Moshi, each
 * read from its provider at that moment. The static inject methods write the fragment's fields
 * directly, so those fields must stay visible to this package, and each method can also be called
 * alone to set one field.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard;

import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CitationsBottomSheetFragment_MembersInjector
    implements MembersInjector<CitationsBottomSheetFragment> {
  /**
   * Feeds the DaggerFragment base part of the fragment rather than a field declared on
   * CitationsBottomSheetFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<ThemeColorSupplier> themeColorsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Moshi> moshiProvider;

  public CitationsBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<ThemeColorSupplier> themeColorsProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Moshi> moshiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers only see injectMembers.
   */
  public static MembersInjector<CitationsBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<ThemeColorSupplier> themeColorsProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Moshi> moshiProvider) {
    return new CitationsBottomSheetFragment_MembersInjector(
        androidInjectorProvider,
        linkLauncherProvider,
        themeColorsProvider,
        picassoProvider,
        urlUtilsProvider,
        moshiProvider);
  }

  /**
   * Runs on a fragment that already exists. Every field is overwritten on each call and the values
   * fetched here are not reused across calls, so injecting twice may swap in different instances
   * if the bindings are unscoped.
   */
  public void injectMembers(CitationsBottomSheetFragment instance) {
    // The base-class injector goes first, following the class hierarchy; the remaining assignments
    // do not depend on each other.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLinkLauncher(instance, linkLauncherProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlUtils(instance, urlUtilsProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  public static void injectLinkLauncher(
      CitationsBottomSheetFragment instance, LinkLauncher linkLauncher) {
    // This is a plain field assignment with no null check, so a null from the provider is stored
    // as it is.
    instance.linkLauncher = linkLauncher;
  }

  public static void injectThemeColors(
      CitationsBottomSheetFragment instance, ThemeColorSupplier themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectPicasso(CitationsBottomSheetFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUrlUtils(CitationsBottomSheetFragment instance, UrlUtils urlUtils) {
    instance.urlUtils = urlUtils;
  }

  public static void injectMoshi(CitationsBottomSheetFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
