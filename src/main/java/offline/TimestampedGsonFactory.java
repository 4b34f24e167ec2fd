/*
 * Dagger factory for OfflineEntityRepository: each get() resolves a Gson and a FileVault2 provider
 * and builds a new repository from them.
 */
package offline;

import com.google.gson.Gson;

import app.storage.FileVault2;

public final class TimestampedGsonFactory implements dagger.internal.Factory<OfflineEntityRepository> {
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<FileVault2> timeProvider;

  public TimestampedGsonFactory(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<FileVault2> timeProvider) {
    this.gsonProvider = gsonProvider;
    this.timeProvider = timeProvider;
  }

  public static TimestampedGsonFactory of(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<FileVault2> timeProvider) {
    return new TimestampedGsonFactory(gsonProvider, timeProvider);
  }

  public static OfflineEntityRepository newInstance(Gson gson, FileVault2 time) {
    return new OfflineEntityRepository(gson, time);
  }

  /**
   * A new repository per call, built from the two providers resolved now.
   */
  @Override
  public OfflineEntityRepository get() {
    return newInstance(gsonProvider.get(), timeProvider.get());
  }
}
