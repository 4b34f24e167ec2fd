/*
 * Builds a dependency-free AppDeepLinkHandler for Dagger. create returns one shared factory from
 * the holder class, but get() makes a new handler on each call.
 */
package app.barcode.sync;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<AppDeepLinkHandler> {
  @Override
  public AppDeepLinkHandler get() {
    return newInstance();
  }

  public static DefaultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDeepLinkHandler newInstance() {
    return new AppDeepLinkHandler();
  }

  private static final class InstanceHolder {
    private static final DefaultFactory INSTANCE = new DefaultFactory();
  }
}
