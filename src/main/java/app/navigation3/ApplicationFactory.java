/*
 * Dagger factory that creates a LocationHelper from the Application its provider returns.
 */
package app.navigation3;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationFactory implements Factory<LocationHelper> {
  private final Provider<Application> applicationProvider;

  public ApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationHelper get() {
    // Reads the provider and constructs a new LocationHelper on every call, so repeated calls do
    // not share an instance.
    return newInstance(applicationProvider.get());
  }

  public static ApplicationFactory create(Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  public static LocationHelper newInstance(Application context) {
    return new LocationHelper(context);
  }
}
