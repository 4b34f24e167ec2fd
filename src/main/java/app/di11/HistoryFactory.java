/*
 * Supplies the RefreshLogger that RefreshModule creates without inputs; ReportViewModelFactory,
 * ScreenFactory and SyncFactory each take a RefreshLogger provider. With no dependencies, create()
 * always returns one holder-initialized factory.
 */
package app.di11;

import logging.RefreshLogger;

public final class HistoryFactory implements dagger.internal.Factory<RefreshLogger> {
  @Override public RefreshLogger get() {
    return provideHistory();
  }

  public static HistoryFactory create() {
    return HistoryHolder.INSTANCE;
  }

  public static RefreshLogger provideHistory() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideRefreshLogger());
  }

  private static final class HistoryHolder {
    private static final HistoryFactory INSTANCE = new HistoryFactory();
  }
}
