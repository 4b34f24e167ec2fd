/*
 * Builds an AlarmScheduler from five dependency providers, as a Dagger Factory whose get() makes a
 * new scheduler on every call. The constructor and create only store the providers, and nothing is
 * resolved until get() runs.
 */
package offline2;

import android.app.AlarmManager;
import android.app.Application;

import app.network.AgentScheduleManager;
import app.upload2.Clock;

import javax.inject.Provider;

import offline.OfflineSyncManager;

import dagger.internal.Factory;

public final class AlarmSchedulerFactory implements Factory<AlarmScheduler> {
  private final Provider<Application> applicationProvider;
  private final Provider<AlarmManager> alarmManagerProvider;
  private final Provider<AgentScheduleManager> dispatcherProvider;
  private final Provider<OfflineSyncManager> storageProvider;
  private final Provider<Clock> workerProvider;

  public AlarmSchedulerFactory(Provider<Application> applicationProvider, Provider<AlarmManager> alarmManagerProvider, Provider<AgentScheduleManager> dispatcherProvider, Provider<OfflineSyncManager> storageProvider, Provider<Clock> workerProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageProvider = storageProvider;
    this.workerProvider = workerProvider;
  }

  public static AlarmSchedulerFactory create(Provider<Application> applicationProvider, Provider<AlarmManager> alarmManagerProvider, Provider<AgentScheduleManager> dispatcherProvider, Provider<OfflineSyncManager> storageProvider, Provider<Clock> workerProvider) {
    return new AlarmSchedulerFactory(applicationProvider, alarmManagerProvider, dispatcherProvider, storageProvider, workerProvider);
  }

  /**
   * Static path for callers that already hold resolved values: the application, alarm manager and
   * clock come in as instances, while the AgentScheduleManager and OfflineSyncManager stay wrapped
   * in Providers.
   */
  public static AlarmScheduler provideInstance(Application application, AlarmManager alarmManager, Provider<AgentScheduleManager> dispatcherProvider, Provider<OfflineSyncManager> storageProvider, Clock worker) {
    return new AlarmScheduler(application, alarmManager, dispatcherProvider, storageProvider, worker);
  }

  @Override
  public AlarmScheduler get() {
    // The application, alarm manager and clock providers are queried once per get(). The
    // AgentScheduleManager and OfflineSyncManager providers are passed through without calling
    // their get(), so neither of those is created here.
    return provideInstance(applicationProvider.get(),
    alarmManagerProvider.get(),
        dispatcherProvider, storageProvider,
        workerProvider.get()
            );
  }
}
