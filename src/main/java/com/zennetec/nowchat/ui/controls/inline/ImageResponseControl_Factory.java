/*
 * Produces ImageResponseControl objects. The two stored providers are only read when get is
 * called; at that point an ImageLoader and a UIInteractionHandler are fetched and passed through
 * newInstance to the constructor, and each get call yields a separate control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageResponseControl_Factory implements Factory<ImageResponseControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ImageResponseControl_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ImageResponseControl get() {
    // Both providers are consulted again on every call rather than cached in this factory, so any
    // sharing of instances depends on the providers themselves.
    return newInstance(imageLoaderProvider.get(), uiInteractionHandlerProvider.get());
  }

  public static ImageResponseControl_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ImageResponseControl_Factory(imageLoaderProvider, uiInteractionHandlerProvider);
  }

  public static ImageResponseControl newInstance(ImageLoader imageLoader,
      UIInteractionHandler uiInteractionHandler) {
    return new ImageResponseControl(imageLoader, uiInteractionHandler);
  }
}
