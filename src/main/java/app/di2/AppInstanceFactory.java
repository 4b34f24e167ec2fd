/*
 * Dagger factory that turns the Application into the SkyNowApp through the module's getSkyNowApp.
 * The Application is read from its provider only when get() runs, not when the factory is built.
 */
package app.di2;

import android.app.Application;
import javax.inject.Provider;
import com.zennetec.mobilesky.SkyNowApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInstanceFactory implements Factory<SkyNowApp> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  public AppInstanceFactory(AppModule component, Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SkyNowApp get() {
    return provideAppInstance(component, applicationProvider.get());
  }

  public static AppInstanceFactory create(AppModule component,
      Provider<Application> applicationProvider) {
    return new AppInstanceFactory(component, applicationProvider);
  }

  public static SkyNowApp provideAppInstance(AppModule component, Application application) {
    // If getSkyNowApp returns null, this throws a NullPointerException instead of handing null on.
    return Preconditions.checkNotNullFromProvides(component.getSkyNowApp(application));
  }
}
