package offline;

import background_timer.BackgroundTimerObserver;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The sync manager is passed on as a provider, so IncrementalPollScheduler can be built without resolving
 * OfflineSyncManager right away, which matters if that manager depends on the worker.
 */
public final class WorkerFactory2 implements Factory<IncrementalPollScheduler> {
  private final Provider<BackgroundTimerObserver> backgroundTimerObserver;

  private final Provider<OfflineSyncManager> offlineSyncManager;

  public WorkerFactory2(Provider<BackgroundTimerObserver> backgroundTimerObserver,
      Provider<OfflineSyncManager> offlineSyncManager) {
    this.backgroundTimerObserver = backgroundTimerObserver;
    this.offlineSyncManager = offlineSyncManager;
  }

  public static WorkerFactory2 create(Provider<BackgroundTimerObserver> backgroundTimerObserver,
      Provider<OfflineSyncManager> offlineSyncManager) {
    return new WorkerFactory2(backgroundTimerObserver, offlineSyncManager);
  }

  public static IncrementalPollScheduler newWorker(BackgroundTimerObserver backgroundTimerObserver,
      Provider<OfflineSyncManager> offlineSyncManager) {
    return new IncrementalPollScheduler(backgroundTimerObserver, offlineSyncManager);
  }

  @Override
  public IncrementalPollScheduler get() {
    // Only the timer observer is resolved here; offlineSyncManager is handed over still
    // unresolved.
    return newWorker(backgroundTimerObserver.get(), offlineSyncManager);
  }
}
