/*
 * Dagger factory for a DeepLinkNavigator with no dependencies. create hands out one shared
 * factory, while get builds a new navigator on each call.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;

import dagger.internal.Factory;

public final class DeepLinkHandler_Factory implements Factory<DeepLinkNavigator> {
  @Override
  public DeepLinkNavigator get() {
    return newInstance();
  }

  public static DeepLinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkNavigator newInstance() {
    return new DeepLinkNavigator();
  }

  /**
   * Created lazily, on first access through create.
   */
  private static final class InstanceHolder {
    private static final DeepLinkHandler_Factory INSTANCE = new DeepLinkHandler_Factory();
  }
}
