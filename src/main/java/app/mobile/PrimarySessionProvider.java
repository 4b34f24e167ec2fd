package app.mobile;

import app.core2.RecordListener;
import app.metadata.MetadataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for FilterTextWatcher. Both dependencies are resolved at each get(), so watchers never
 * share one lookup.
 */
public final class PrimarySessionProvider implements Factory<FilterTextWatcher> {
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

  public static FilterTextWatcher newInstance(RecordListener primary,
      MetadataRepository secondary) {
    return new FilterTextWatcher(primary, secondary);
  }

  @Override
  public FilterTextWatcher get() {
    // Order of arguments matches the FilterTextWatcher constructor: record listener first,
    // metadata repository second.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }
}
