/*
 * Dagger factory that builds a DeviceTrustEnabledRepository around a SecureCacheManager from its
 * one provider. Each get() resolves that provider again and returns a new repository, while
 * newInstance wraps a value the caller passes in.
 */
package torvivex.domain;

import cache.SecureCacheManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ControllerFactory implements Factory<DeviceTrustEnabledRepository> {
  private final Provider<SecureCacheManager> dataProvider;

  public ControllerFactory(Provider<SecureCacheManager> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static ControllerFactory create(Provider<SecureCacheManager> dataProvider) {
    return new ControllerFactory(dataProvider);
  }

  public static DeviceTrustEnabledRepository newInstance(SecureCacheManager data) {
    return new DeviceTrustEnabledRepository(data);
  }

  @Override
  public DeviceTrustEnabledRepository get() {
    return newInstance(dataProvider.get());
  }
}
