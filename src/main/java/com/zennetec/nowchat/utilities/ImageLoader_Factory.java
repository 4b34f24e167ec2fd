/*
 * Supplies ImageLoader objects by pulling a Picasso instance, UrlUtils and Android Resources from
 * three providers and handing them to the ImageLoader constructor in that order.
 */
package com.zennetec.nowchat.utilities;

import android.content.res.Resources;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Resources> resourcesProvider;

  public ImageLoader_Factory(Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<Resources> resourcesProvider) {
    this.picassoProvider = picassoProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  // Providers are read in argument order, Picasso first, and each call yields a new ImageLoader.
  @Override
  public ImageLoader get() {
    return newInstance(picassoProvider.get(), urlUtilsProvider.get(), resourcesProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Picasso> picassoProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<Resources> resourcesProvider) {
    return new ImageLoader_Factory(picassoProvider, urlUtilsProvider, resourcesProvider);
  }

  // Direct construction from already-resolved objects; the argument order must match the
  // ImageLoader constructor.
  public static ImageLoader newInstance(Picasso picasso, UrlUtils urlUtils, Resources resources) {
    return new ImageLoader(picasso, urlUtils, resources);
  }
}
