package app.request;

import com.google.gson.Gson;

import app.storage.FileVault2;

import sv.e_2;

/**
 * Builds a fresh WriteBackBodyBuilder on every get(), reading both providers each time.
 */
public final class WriteBackBodyBuilderFactory implements e_2<WriteBackBodyBuilder> {
  private final jx.a_2<FileVault2> converterProvider;

  private final jx.a_2<Gson> gsonProvider;

  public WriteBackBodyBuilderFactory(jx.a_2<FileVault2> converterProvider,
      jx.a_2<Gson> gsonProvider) {
    this.converterProvider = converterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WriteBackBodyBuilder get() {
    return provide(converterProvider.get(), gsonProvider.get());
  }

  public static WriteBackBodyBuilderFactory create(jx.a_2<FileVault2> converterProvider,
      jx.a_2<Gson> gsonProvider) {
    return new WriteBackBodyBuilderFactory(converterProvider, gsonProvider);
  }

  public static WriteBackBodyBuilder provide(FileVault2 converter, Gson gson) {
    return new WriteBackBodyBuilder(converter, gson);
  }
}
