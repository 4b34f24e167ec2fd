/*
 * Supplies a String built by the module's provideDeviceId from a Context fetched on each get();
 * proxyResourceString throws NullPointerException on null.
 */
package app.di3;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds the same type, String, as ConstantStringFactory, so the type alone does not tell the two
 * factories apart.
 */
public final class ResourceStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ResourceStringFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyResourceString(module, contextProvider.get());
  }

  public static ResourceStringFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ResourceStringFactory(module, contextProvider);
  }

  public static String proxyResourceString(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceId(context));
  }
}
