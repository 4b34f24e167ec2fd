package app.mobile;

import app.core2.RecordListener;
import app.metadata.MetadataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for SessionManager. Both dependencies are resolved at each get(), so managers never
 * share one lookup.
 */
public final class PrimarySessionProvider implements Factory<SessionManager> {
  private final Provider<RecordListener> primaryProvider;

  private final Provider<MetadataRepository> secondaryProvider;

  public PrimarySessionProvider(Provider<RecordListener> primaryProvider,
      Provider<MetadataRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static PrimarySessionProvider create(Provider<RecordListener> primaryProvider,
      Provider<MetadataRepository> secondaryProvider) {
    return new PrimarySessionProvider(primaryProvider, secondaryProvider);
  }

  public static SessionManager newInstance(RecordListener primary,
      MetadataRepository secondary) {
    return new SessionManager(primary, secondary);
  }

  @Override
  public SessionManager get() {
    // Order of arguments matches the SessionManager constructor: record listener first,
    // metadata repository second.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }
}
