/*
 * Completes a LargeImagePreviewDialogFragment that was constructed elsewhere by writing its
 * injector, image loader and theming fields. `injectMembers` works from the three stored
 * providers. The static setters below are the same ones LargeImagePreviewDialogFragment_Factory
 * calls after construction, so both ways of producing a fragment end with the same fields filled.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * For fragments already constructed: sets the androidInjector field through
 * DaggerAppCompatDialogFragment_MembersInjector, then the image loader, then theming, each from a
 * fresh provider call.
 */
public final class LargeImagePreviewDialogFragment_MembersInjector implements MembersInjector<LargeImagePreviewDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  /**
   * Works on an already built fragment. A provider that throws stops the sequence, and later
   * fields keep whatever they held before.
   */
  @Override
  public void injectMembers(LargeImagePreviewDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
  }

  public static MembersInjector<LargeImagePreviewDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider) {
    return new LargeImagePreviewDialogFragment_MembersInjector(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  /**
   * Direct field write, so imageLoader must be visible to this package; null is stored as given.
   */
  public static void injectImageLoader(LargeImagePreviewDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same kind of plain write with no check, used by both this injector and the factory.
   */
  public static void injectThemingManager(LargeImagePreviewDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }
}
