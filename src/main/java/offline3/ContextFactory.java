/*
 * Builds an OfflineDbRenamer for Dagger. get() resolves all four providers on every call and
 * passes them to newInstance, which constructs the renamer from the Context, Hashes, AppComponent
 * and LogSink in that order. Callers that already hold these values can call newInstance directly.
 */
package offline3;

import android.content.Context;

import app.core2.AppComponent;

import app.logging.LogSink;

import app.upload2.Hashes;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<OfflineDbRenamer> {
  private final Provider<Context> contextProvider;

  private final Provider<Hashes> dispatcherProvider;

  private final Provider<AppComponent> databaseProvider;

  private final Provider<LogSink> cryptoProvider;

  public ContextFactory(Provider<Context> contextProvider,
      Provider<Hashes> dispatcherProvider, Provider<AppComponent> databaseProvider,
      Provider<LogSink> cryptoProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.databaseProvider = databaseProvider;
    this.cryptoProvider = cryptoProvider;
  }

  public static ContextFactory create(Provider<Context> contextProvider,
      Provider<Hashes> dispatcherProvider, Provider<AppComponent> databaseProvider,
      Provider<LogSink> cryptoProvider) {
    return new ContextFactory(contextProvider, dispatcherProvider, databaseProvider, cryptoProvider);
  }

  /**
   * Parameter names do not match their types: dispatcher is the Hashes value, database is the
   * AppComponent and crypto is the LogSink.
   */
  public static OfflineDbRenamer newInstance(Context context, Hashes dispatcher,
      AppComponent database, LogSink crypto) {
    return new OfflineDbRenamer(context, dispatcher, database, crypto);
  }

  @Override
  public OfflineDbRenamer get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), databaseProvider.get(), cryptoProvider.get());
  }
}
