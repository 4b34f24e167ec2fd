/*
 * Yields a MobileApi by passing a CachedDataSource, resolved on each get(), to the module's
 * provideAuthRoute; proxyModel throws NullPointerException if the result is null.
 */
package app.di3;

import app.mobile.CachedDataSource;
import app.mobile.MobileApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<MobileApi> {
  private final AppModule2 module;

  /**
   * The only dependency besides the module, and it is not resolved until get() is called.
   */
  private final Provider<CachedDataSource> sourceProvider;

  public ModelFactory(AppModule2 module, Provider<CachedDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MobileApi get() {
    return proxyModel(module, sourceProvider.get());
  }

  public static ModelFactory create(AppModule2 module,
      Provider<CachedDataSource> sourceProvider) {
    return new ModelFactory(module, sourceProvider);
  }

  public static MobileApi proxyModel(AppModule2 instance,
      CachedDataSource source) {
    return Preconditions.checkNotNull(instance.provideAuthRoute(source));
  }
}
