package offline3;

import android.content.Context;

import app.core2.AppComponent;

import app.logging.LogSink;

import app.upload2.Hashes;

import jx.a_2;

import sv.e_2;

/**
 * Produces OfflineDbRenamer instances. Every get() resolves all four dependencies and creates a
 * fresh renamer.
 */
public final class ContextFactory implements e_2<OfflineDbRenamer> {
  private final a_2<Context> contextProvider;

  private final a_2<Hashes> dispatcherProvider;

  private final a_2<AppComponent> databaseProvider;

  private final a_2<LogSink> cryptoProvider;

  public ContextFactory(a_2<Context> contextProvider,
      a_2<Hashes> dispatcherProvider, a_2<AppComponent> databaseProvider,
      a_2<LogSink> cryptoProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.databaseProvider = databaseProvider;
    this.cryptoProvider = cryptoProvider;
  }

  public static ContextFactory create(a_2<Context> contextProvider,
      a_2<Hashes> dispatcherProvider, a_2<AppComponent> databaseProvider,
      a_2<LogSink> cryptoProvider) {
    return new ContextFactory(contextProvider, dispatcherProvider, databaseProvider, cryptoProvider);
  }

  public static OfflineDbRenamer newInstance(Context context, Hashes dispatcher,
      AppComponent database, LogSink crypto) {
    // Order must match the OfflineDbRenamer constructor: Context, Hashes, AppComponent, then
    // LogSink.
    return new OfflineDbRenamer(context, dispatcher, database, crypto);
  }

  @Override
  public OfflineDbRenamer get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), databaseProvider.get(), cryptoProvider.get());
  }
}
