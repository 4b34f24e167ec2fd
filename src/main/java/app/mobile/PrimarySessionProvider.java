package app.mobile;

import app.core2.RecordListener;
import app.metadata.MetadataRepository;
import jx.a_2;
import sv.e_2;

/**
 * Factory for FilterTextWatcher. Both dependencies are resolved at each get(), so watchers never
 * share one lookup.
 */
public final class PrimarySessionProvider implements e_2<FilterTextWatcher> {
  private final a_2<RecordListener> primaryProvider;

  private final a_2<MetadataRepository> secondaryProvider;

  public PrimarySessionProvider(a_2<RecordListener> primaryProvider,
      a_2<MetadataRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public static PrimarySessionProvider create(a_2<RecordListener> primaryProvider,
      a_2<MetadataRepository> secondaryProvider) {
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
