/*
 * Dagger factory that assembles a new RoomDatabaseProvider on every get() from three dependencies
 * fetched at call time: the Android Context, SQLCipher's SupportOpenHelperFactory and a
 * NativeLibraryLoader. The factory stores the providers rather than their values, so resolution
 * waits until get(). provide passes the three values to the constructor in that order, and create
 * builds the factory from the three providers.
 */
package app.storage;

import android.content.Context;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import dagger.internal.Factory;

public final class HelperBundleFactory implements Factory<RoomDatabaseProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SupportOpenHelperFactory> factoryProvider;

  private final javax.inject.Provider<NativeLibraryLoader> configProvider;

  public HelperBundleFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SupportOpenHelperFactory> factoryProvider,
      javax.inject.Provider<NativeLibraryLoader> configProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RoomDatabaseProvider get() {
    return provide(contextProvider.get(), factoryProvider.get(), configProvider.get());
  }

  public static HelperBundleFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SupportOpenHelperFactory> factoryProvider,
      javax.inject.Provider<NativeLibraryLoader> configProvider) {
    return new HelperBundleFactory(contextProvider, factoryProvider, configProvider);
  }

  public static RoomDatabaseProvider provide(Context context, SupportOpenHelperFactory factory,
      NativeLibraryLoader config) {
    return new RoomDatabaseProvider(context, factory, config);
  }
}
