/*
 * Dagger factory whose only dependency is the platform JobScheduler. newScheduler builds the same
 * RefreshCacheScheduler from an instance already at hand, and create mirrors the constructor.
 */
package offline;

import android.app.job.JobScheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Wraps the platform JobScheduler in a new RefreshCacheScheduler each time get() is called.
 */
public final class SchedulerFactory implements Factory<RefreshCacheScheduler> {
  private final Provider<JobScheduler> jobScheduler;

  public SchedulerFactory(Provider<JobScheduler> jobScheduler) {
    this.jobScheduler = jobScheduler;
  }

  public static SchedulerFactory create(Provider<JobScheduler> jobScheduler) {
    return new SchedulerFactory(jobScheduler);
  }

  public static RefreshCacheScheduler newScheduler(JobScheduler jobScheduler) {
    return new RefreshCacheScheduler(jobScheduler);
  }

  @Override
  public RefreshCacheScheduler get() {
    // Whether the wrapped JobScheduler is shared between calls depends on its provider.
    return newScheduler(jobScheduler.get());
  }
}
