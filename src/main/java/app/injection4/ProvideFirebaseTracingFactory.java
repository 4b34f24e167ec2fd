/*
 * Turns the QrScanner from the wrapped provider into a FirebaseTracing through
 * AppModule.provideAuthDelegates and rejects a null result. The factory caches nothing: each get()
 * reads the provider and calls the module again, so any sharing depends on the caller wrapping it.
 */
package app.injection4;

import app.ids.QrScanner;
import app.ids.FirebaseTracing;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirebaseTracingFactory implements Factory<FirebaseTracing> {
  private final Provider<QrScanner> provider;

  public ProvideFirebaseTracingFactory(Provider<QrScanner> provider) {
    this.provider = provider;
  }

  @Override
  public FirebaseTracing get() {
    return provideFirebaseTracing(provider.get());
  }

  public static ProvideFirebaseTracingFactory create(Provider<QrScanner> provider) {
    return new ProvideFirebaseTracingFactory(provider);
  }

  public static FirebaseTracing provideFirebaseTracing(QrScanner provider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthDelegates(provider));
  }
}
