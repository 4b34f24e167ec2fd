package offline;

import android.app.job.JobScheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Wraps the platform JobScheduler in a new VisualizationItem2 each time get() is called.
 */
public final class SchedulerFactory implements Factory<VisualizationItem2> {
  private final Provider<JobScheduler> jobScheduler;

  public SchedulerFactory(Provider<JobScheduler> jobScheduler) {
    this.jobScheduler = jobScheduler;
  }

  public static SchedulerFactory create(Provider<JobScheduler> jobScheduler) {
    return new SchedulerFactory(jobScheduler);
  }

  public static VisualizationItem2 newScheduler(JobScheduler jobScheduler) {
    return new VisualizationItem2(jobScheduler);
  }

  @Override
  public VisualizationItem2 get() {
    return newScheduler(jobScheduler.get());
  }
}
