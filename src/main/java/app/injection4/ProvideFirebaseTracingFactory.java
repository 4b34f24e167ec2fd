package app.injection4;

import app.ids.AppModule;
import app.ids.FirebaseTracing;
import app.modules.RepositoryModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseTracing from AppModule; the component caches it through DoubleCheck.
 */
public final class ProvideFirebaseTracingFactory implements Factory<FirebaseTracing> {
  private final Provider<AppModule> provider;

  public ProvideFirebaseTracingFactory(Provider<AppModule> provider) {
    this.provider = provider;
  }

  @Override
  public FirebaseTracing get() {
    return provideFirebaseTracing(provider.get());
  }

  public static ProvideFirebaseTracingFactory create(Provider<AppModule> provider) {
    return new ProvideFirebaseTracingFactory(provider);
  }

  /**
   * A null from the module throws here instead of being injected.
   */
  public static FirebaseTracing provideFirebaseTracing(AppModule provider) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.provideFirebaseTracing(provider));
  }
}
