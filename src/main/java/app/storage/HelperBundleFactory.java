package app.storage;

import android.content.Context;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import sv.e_2;

/**
 * Builds a new RoomDatabaseProvider each time from the context, SQLCipher helper factory and
 * native library loader.
 */
public final class HelperBundleFactory implements e_2<RoomDatabaseProvider> {
  private final jx.a_2<Context> contextProvider;

  private final jx.a_2<SupportOpenHelperFactory> factoryProvider;

  private final jx.a_2<NativeLibraryLoader> configProvider;

  public HelperBundleFactory(jx.a_2<Context> contextProvider,
      jx.a_2<SupportOpenHelperFactory> factoryProvider,
      jx.a_2<NativeLibraryLoader> configProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RoomDatabaseProvider get() {
    return provide(contextProvider.get(), factoryProvider.get(), configProvider.get());
  }

  public static HelperBundleFactory create(jx.a_2<Context> contextProvider,
      jx.a_2<SupportOpenHelperFactory> factoryProvider,
      jx.a_2<NativeLibraryLoader> configProvider) {
    return new HelperBundleFactory(contextProvider, factoryProvider, configProvider);
  }

  public static RoomDatabaseProvider provide(Context context, SupportOpenHelperFactory factory,
      NativeLibraryLoader config) {
    // The three arguments are passed through in order; each comes from its own provider, read on
    // every get().
    return new RoomDatabaseProvider(context, factory, config);
  }
}
