/*
 * Maps the current QrScanner to a DeviceInfo through AppModule.provideAuthenticator and throws on
 * a null result. Each get() repeats the lookup, so the component's DoubleCheck wrapper is what
 * makes DeviceInfo a single instance.
 */
package app.injection4;

import app.device.DeviceInfo;
import app.ids.QrScanner;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQrManagerFactory implements Factory<DeviceInfo> {
  private final Provider<QrScanner> provider;

  public ProvideQrManagerFactory(Provider<QrScanner> provider) {
    this.provider = provider;
  }

  @Override
  public DeviceInfo get() {
    return provideQrManager(provider.get());
  }

  public static ProvideQrManagerFactory create(Provider<QrScanner> provider) {
    return new ProvideQrManagerFactory(provider);
  }

  public static DeviceInfo provideQrManager(QrScanner provider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthenticator(provider));
  }
}
