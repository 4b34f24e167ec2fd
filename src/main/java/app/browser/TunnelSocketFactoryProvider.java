/*
 * Stateless Dagger factory: a single shared instance, created lazily through the holder class on
 * the first getInstance(), returns a new TunnelSocketFactory on every get().
 */
package app.browser;

public final class TunnelSocketFactoryProvider implements dagger.internal.Factory<TunnelSocketFactory> {
  @Override
  public TunnelSocketFactory get() {
    return newSocketFactory();
  }

  public static TunnelSocketFactoryProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TunnelSocketFactory newSocketFactory() {
    return new TunnelSocketFactory();
  }

  private static final class InstanceHolder {
    private static final TunnelSocketFactoryProvider INSTANCE = new TunnelSocketFactoryProvider();
  }
}
