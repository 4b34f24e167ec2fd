package app.di11;

import android.app.Application;
import app.refreshmessages.DefaultRefreshMessageProvider;

/**
 * Builds the DefaultRefreshMessageProvider from the Application.
 */
public final class ApplicationServiceFactory implements sv.e_2<DefaultRefreshMessageProvider> {
  private final jx.a_2<Application> provider;

  public ApplicationServiceFactory(jx.a_2<Application> provider) {
    this.provider = provider;
  }

  @Override public DefaultRefreshMessageProvider get() {
    // The Application is fetched from its provider on each get.
    return provideApplicationService(provider.get());
  }

  public static ApplicationServiceFactory create(jx.a_2<Application> provider) {
    return new ApplicationServiceFactory(provider);
  }

  public static DefaultRefreshMessageProvider provideApplicationService(Application application) {
    return sv.j.f(RefreshModule.instance.provideDefaultRefreshMessageProvider(application));
  }
}
