package offline;

import com.google.gson.Gson;

import app.storage.FileVault2;

/**
 * Each get() builds a new OfflineEntityRepository from the Gson and FileVault2 providers.
 */
public final class TimestampedGsonFactory implements sv.e_2<OfflineEntityRepository> {
  private final jx.a_2<Gson> gsonProvider;

  private final jx.a_2<FileVault2> timeProvider;

  public TimestampedGsonFactory(jx.a_2<Gson> gsonProvider, jx.a_2<FileVault2> timeProvider) {
    this.gsonProvider = gsonProvider;
    this.timeProvider = timeProvider;
  }

  public static TimestampedGsonFactory of(jx.a_2<Gson> gsonProvider,
      jx.a_2<FileVault2> timeProvider) {
    return new TimestampedGsonFactory(gsonProvider, timeProvider);
  }

  public static OfflineEntityRepository newInstance(Gson gson, FileVault2 time) {
    return new OfflineEntityRepository(gson, time);
  }

  @Override
  public OfflineEntityRepository get() {
    return newInstance(gsonProvider.get(), timeProvider.get());
  }
}
