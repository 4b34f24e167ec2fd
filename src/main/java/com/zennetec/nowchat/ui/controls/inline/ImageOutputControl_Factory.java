/*
 * Builds ImageOutputControl instances for dependency injection. create stores two providers, and
 * each get call pulls an ImageLoader and a ScrollToBottomBroadcaster from them and hands both to
 * newInstance, which constructs a new control. Nothing is resolved until get runs, and newInstance
 * lets callers supply both dependencies directly.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageOutputControl_Factory implements Factory<ImageOutputControl> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider;

  public ImageOutputControl_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.scrollToBottomBroadcasterProvider = scrollToBottomBroadcasterProvider;
  }

  @Override
  public ImageOutputControl get() {
    // Providers are queried in constructor argument order on every call, so each control receives
    // whatever the providers return at that moment.
    return newInstance(imageLoaderProvider.get(), scrollToBottomBroadcasterProvider.get());
  }

  public static ImageOutputControl_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<ScrollToBottomBroadcaster> scrollToBottomBroadcasterProvider) {
    return new ImageOutputControl_Factory(imageLoaderProvider, scrollToBottomBroadcasterProvider);
  }

  public static ImageOutputControl newInstance(ImageLoader imageLoader,
      ScrollToBottomBroadcaster scrollToBottomBroadcaster) {
    return new ImageOutputControl(imageLoader, scrollToBottomBroadcaster);
  }
}
