/*
 * Supplies the DefaultRefreshMessageProvider that RefreshModule builds from the Application, as a
 * Dagger Factory. get() pulls the Application from the injected provider and passes it to the
 * static provide method, which calls the module and rejects a null result. The static create and
 * provide methods give generated code either a reusable factory or a one-off instance.
 */
package app.di11;

import android.app.Application;
import app.refreshmessages.DefaultRefreshMessageProvider;

public final class ApplicationServiceFactory implements dagger.internal.Factory<DefaultRefreshMessageProvider> {
  private final javax.inject.Provider<Application> provider;

  public ApplicationServiceFactory(javax.inject.Provider<Application> provider) {
    this.provider = provider;
  }

  @Override public DefaultRefreshMessageProvider get() {
    return provideApplicationService(provider.get());
  }

  public static ApplicationServiceFactory create(javax.inject.Provider<Application> provider) {
    return new ApplicationServiceFactory(provider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive null from here.
   */
  public static DefaultRefreshMessageProvider provideApplicationService(Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideDefaultRefreshMessageProvider(application));
  }
}
