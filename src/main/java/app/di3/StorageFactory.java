/*
 * Builds CustomTabsOptions from a Context and ThemeColors via the module's provideAuthConfig,
 * requesting both on each get(); proxyStorage throws NullPointerException on a null result.
 */
package app.di3;

import android.content.Context;
import app.browser.CustomTabsOptions;
import app.state.ThemeColors;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<CustomTabsOptions> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the ThemeColors passed as the second argument to provideAuthConfig.
   */
  private final Provider<ThemeColors> serializerProvider;

  public StorageFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ThemeColors> serializerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public CustomTabsOptions get() {
    // The Context is fetched before the ThemeColors, following Java's left-to-right argument
    // evaluation and the module method's parameter order.
    return proxyStorage(module, contextProvider.get(), serializerProvider.get());
  }

  public static StorageFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<ThemeColors> serializerProvider) {
    return new StorageFactory(module, contextProvider, serializerProvider);
  }

  public static CustomTabsOptions proxyStorage(AppModule instance, Context context,
      ThemeColors serializer) {
    return Preconditions.checkNotNull(instance.provideAuthConfig(context, serializer));
  }
}
