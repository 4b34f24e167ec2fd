/*
 * Builds ImpersonationTimeoutAlarm instances for dependency injection, constructing a new one on
 * every get() call. The alarm manager and clock are resolved from their providers at that moment.
 * The provider for the app.impersonation2 ImpersonationManager is handed over unresolved, so no
 * manager is obtained while the alarm is built. The static create and createInstance methods do
 * the same construction from explicitly supplied providers or values.
 */
package app.impersonation3;

import android.app.AlarmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.upload2.Clock;

public final class AlarmSchedulerFactory implements Factory<ImpersonationTimeoutAlarm> {
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider;

  private final Provider<Clock> clockProvider;

  public AlarmSchedulerFactory(Provider<AlarmManager> alarmManagerProvider,
      Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider,
      Provider<Clock> clockProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.impersonationManagerProvider = impersonationManagerProvider;
    this.clockProvider = clockProvider;
  }

  public static AlarmSchedulerFactory create(Provider<AlarmManager> alarmManagerProvider,
      Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider,
      Provider<Clock> clockProvider) {
    return new AlarmSchedulerFactory(alarmManagerProvider, impersonationManagerProvider, clockProvider);
  }

  public static ImpersonationTimeoutAlarm createInstance(AlarmManager alarmManager,
      Provider<app.impersonation2.ImpersonationManager> impersonationManagerProvider,
      Clock clock) {
    return new ImpersonationTimeoutAlarm(alarmManager, impersonationManagerProvider, clock);
  }

  @Override
  public ImpersonationTimeoutAlarm get() {
    return createInstance(alarmManagerProvider.get(), impersonationManagerProvider, clockProvider.get());
  }
}
