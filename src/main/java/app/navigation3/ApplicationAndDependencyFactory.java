/*
 * Dagger factory that builds an AppForegroundTracker from the Application and TimerProvider its
 * two providers supply.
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
public final class ApplicationAndDependencyFactory implements Factory<AppForegroundTracker> {
  private final Provider<Application> applicationProvider;

  private final Provider<TimerProvider> dependencyProvider;

  public ApplicationAndDependencyFactory(Provider<Application> applicationProvider,
      Provider<TimerProvider> dependencyProvider) {
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AppForegroundTracker get() {
    // Both providers are read on every call, and each call constructs a new AppForegroundTracker.
    return newInstance(applicationProvider.get(), dependencyProvider.get());
  }

  public static ApplicationAndDependencyFactory create(Provider<Application> applicationProvider,
      Provider<TimerProvider> dependencyProvider) {
    return new ApplicationAndDependencyFactory(applicationProvider, dependencyProvider);
  }

  // Direct path when both dependencies are already at hand; the Application is passed as the
  // tracker's context argument.
  public static AppForegroundTracker newInstance(Application context,
      TimerProvider dependency) {
    return new AppForegroundTracker(context, dependency);
  }
}
