/*
 * Builds PictureCarouselInlineControl objects for Dagger from an image loader, a UI interaction
 * handler, a theming manager and the Android Application. The providers are captured once in the
 * constructor. Each get() reads all four, in that order, and passes them through newInstance to
 * the control's constructor, so every call gives a fresh control, while whether the parts are
 * shared depends on how their bindings are scoped. create() wraps the providers for the graph, and
 * newInstance() serves callers that already have the values.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel;

import android.app.Application;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PictureCarouselInlineControl_Factory
    implements Factory<PictureCarouselInlineControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * The control receives the Application, not an Activity, so this path gives it an
   * application-wide Context.
   */
  private final Provider<Application> applicationProvider;

  public PictureCarouselInlineControl_Factory(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<Application> applicationProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PictureCarouselInlineControl get() {
    return newInstance(
        imageLoaderProvider.get(),
        interactionHandlerProvider.get(),
        themingManagerProvider.get(),
        applicationProvider.get());
  }

  public static PictureCarouselInlineControl_Factory create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<Application> applicationProvider) {
    return new PictureCarouselInlineControl_Factory(
        imageLoaderProvider, interactionHandlerProvider, themingManagerProvider, applicationProvider);
  }

  public static PictureCarouselInlineControl newInstance(
      ImageLoader imageLoader,
      UIInteractionHandler interactionHandler,
      ThemingManager themingManager,
      Application application) {
    // The values are not checked; a null from a provider reaches the constructor as it is.
    return new PictureCarouselInlineControl(
        imageLoader, interactionHandler, themingManager, application);
  }
}
