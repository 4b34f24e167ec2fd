/*
 * Dagger factory for WriteBackBodyBuilder. On each call, get() resolves a FileVault2 and a Gson
 * from the two injected providers and hands them to the static provide, which constructs a new
 * builder. Nothing is cached, so each get() returns a fresh instance, and create builds the
 * factory from the two providers.
 */
package app.request;

import com.google.gson.Gson;

import app.storage.FileVault2;

import dagger.internal.Factory;

public final class WriteBackBodyBuilderFactory implements Factory<WriteBackBodyBuilder> {
  private final javax.inject.Provider<FileVault2> converterProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public WriteBackBodyBuilderFactory(javax.inject.Provider<FileVault2> converterProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.converterProvider = converterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WriteBackBodyBuilder get() {
    return provide(converterProvider.get(), gsonProvider.get());
  }

  public static WriteBackBodyBuilderFactory create(javax.inject.Provider<FileVault2> converterProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new WriteBackBodyBuilderFactory(converterProvider, gsonProvider);
  }

  public static WriteBackBodyBuilder provide(FileVault2 converter, Gson gson) {
    return new WriteBackBodyBuilder(converter, gson);
  }
}
