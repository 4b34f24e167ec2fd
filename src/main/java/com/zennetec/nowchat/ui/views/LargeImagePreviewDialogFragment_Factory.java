/*
 * Produces a ready LargeImagePreviewDialogFragment. `get` constructs it with no arguments, then
 * writes the dispatching injector, the ImageLoader and the ThemingManager into it. It reuses the
 * static setters of DaggerAppCompatDialogFragment_MembersInjector and
 * LargeImagePreviewDialogFragment_MembersInjector. The three providers are fixed at construction
 * and queried on every `get`, so each call returns a new fragment with freshly provided values.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LargeImagePreviewDialogFragment_Factory implements Factory<LargeImagePreviewDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  public LargeImagePreviewDialogFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public LargeImagePreviewDialogFragment get() {
    // Built with the no-argument constructor first, because every dependency is set by field after
    // construction rather than passed in.
    LargeImagePreviewDialogFragment instance = newInstance();
    // The DaggerAppCompatDialogFragment_MembersInjector step comes first, before the image loader
    // and theming fields, matching the members injector.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the providers without calling any of them; the first provider
   * call happens in `get`.
   */
  public static LargeImagePreviewDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ThemingManager> themingManagerProvider) {
    return new LargeImagePreviewDialogFragment_Factory(androidInjectorProvider, imageLoaderProvider, themingManagerProvider);
  }

  /**
   * Returns a fragment with none of its three fields set.
   */
  public static LargeImagePreviewDialogFragment newInstance() {
    return new LargeImagePreviewDialogFragment();
  }
}
