/*
 * Dagger factory for UniversalLinkMapper, which has no dependencies. create always returns the
 * same factory, while get builds a new mapper each time.
 */
package app.deeplink;

import dagger.internal.Factory;

public final class Session_Factory implements Factory<UniversalLinkMapper> {
  @Override
  public UniversalLinkMapper get() {
    return newInstance();
  }

  public static Session_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UniversalLinkMapper newInstance() {
    return new UniversalLinkMapper();
  }

  private static final class InstanceHolder {
    private static final Session_Factory INSTANCE = new Session_Factory();
  }
}
