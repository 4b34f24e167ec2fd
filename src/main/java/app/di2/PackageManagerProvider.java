/*
 * Supplies the PackageManager that AppModule.getPackageManager obtains for a Context. get()
 * resolves the Context on each call and delegates to the static method.
 */
package app.di2;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageManagerProvider implements Factory<PackageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PackageManagerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PackageManagerProvider create(AppModule module,
      Provider<Context> contextProvider) {
    return new PackageManagerProvider(module, contextProvider);
  }

  public static PackageManager providePackageManager(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.getPackageManager(context));
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }
}
