/*
 * Derives a String from the QrScanner through AppModule.provideAuthToken on each get(). Unlike the
 * other factories here, it returns the module's value as is, with no null check.
 */
package app.injection4;

import app.ids.QrScanner;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProvideStringFactory implements Factory<String> {
  private final Provider<QrScanner> provider;

  public ProvideStringFactory(Provider<QrScanner> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideString(provider.get());
  }

  public static ProvideStringFactory create(Provider<QrScanner> provider) {
    return new ProvideStringFactory(provider);
  }

  public static String provideString(QrScanner provider) {
    return AppModule.INSTANCE.provideAuthToken(provider);
  }
}
