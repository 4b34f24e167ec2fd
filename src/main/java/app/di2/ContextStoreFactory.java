/*
 * Supplies SettingsStore by calling the static AppModule.createSettingsStore with the context from
 * its provider, so it holds no module instance. get() reads the provider on each call, and
 * checkNotNullFromProvides turns a null store into a NullPointerException.
 */
package app.di2;

import android.content.Context;

import settings.SettingsStore;

public final class ContextStoreFactory implements dagger.internal.Factory<SettingsStore> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextStoreFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return provideInstance(contextProvider.get());
  }

  public static ContextStoreFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }

  public static SettingsStore provideInstance(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.createSettingsStore(context));
  }

}
