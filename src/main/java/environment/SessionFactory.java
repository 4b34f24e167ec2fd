/*
 * Builds a PerformanceTraceSwitchListener from a ServiceNowManager, an
 * EnvironmentStatusRepository, a PerformanceTraceRouter and an AppForegroundTracker. The fields
 * clientProvider, detailsProvider and tokenProvider hold the last three and feed the constructor
 * in that order. get() resolves all four Providers per call and returns a new listener each time.
 */
package environment;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.navigation3.AppForegroundTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<PerformanceTraceSwitchListener> {
  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<EnvironmentStatusRepository> clientProvider;

  private final Provider<PerformanceTraceRouter> detailsProvider;

  private final Provider<AppForegroundTracker> tokenProvider;

  public SessionFactory(
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<EnvironmentStatusRepository> clientProvider,
      Provider<PerformanceTraceRouter> detailsProvider,
      Provider<AppForegroundTracker> tokenProvider) {
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.clientProvider = clientProvider;
    this.detailsProvider = detailsProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionFactory create(
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<EnvironmentStatusRepository> clientProvider,
      Provider<PerformanceTraceRouter> detailsProvider,
      Provider<AppForegroundTracker> tokenProvider) {
    return new SessionFactory(serviceNowManagerProvider, clientProvider, detailsProvider, tokenProvider);
  }

  public static PerformanceTraceSwitchListener provideInstance(ServiceNowManager serviceNowManager,
      EnvironmentStatusRepository client, PerformanceTraceRouter details,
      AppForegroundTracker token) {
    return new PerformanceTraceSwitchListener(serviceNowManager, client, details, token);
  }

  @Override
  public PerformanceTraceSwitchListener get() {
    // Argument order matters: the listener's constructor receives the manager, repository, router
    // and tracker in exactly this sequence, and a Provider that throws stops construction before
    // provideInstance runs.
    return provideInstance(serviceNowManagerProvider.get(), clientProvider.get(), detailsProvider.get(), tokenProvider.get());
  }
}
