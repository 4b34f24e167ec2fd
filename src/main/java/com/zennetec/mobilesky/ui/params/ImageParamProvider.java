/*
 * Dagger factory that builds a new ImageParam on every get or create call; getInstance returns one
 * shared factory, which the holder class creates on first use.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

public final class ImageParamProvider implements Factory<ImageParam> {

  public static ImageParamProvider getInstance() {
    return ImageParamProviderHolder.INSTANCE;
  }

  public static ImageParam create() {
    return new ImageParam();
  }

  @Override
  public ImageParam get()
  {
    return create();
  }

  private static final class ImageParamProviderHolder {

    private static final ImageParamProvider INSTANCE = new ImageParamProvider();
  }
}
