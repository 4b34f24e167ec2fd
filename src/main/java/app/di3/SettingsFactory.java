/*
 * Dagger factory that hands a Context to AppModule.provideStorage and returns its hc.b result
 * after Dagger's null check; get() resolves the Context anew each time.
 */
package app.di3;

import android.content.Context;

public final class SettingsFactory implements dagger.internal.Factory<hc.b> {
  private final AppModule module;

  /**
   * Context passed to provideStorage; which Context arrives is decided where this provider is
   * bound.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public SettingsFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SettingsFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }

  public static hc.b provideSettings(AppModule instance, Context context) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStorage(context));
  }

  @Override
  public hc.b get() {
    return provideSettings(module, contextProvider.get());
  }
}
