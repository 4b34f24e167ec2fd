/*
 * Dagger factory that obtains a RestrictionsManager by calling the module's getRestrictionsManager
 * with the Application taken from its provider.
 */
package app.browser;

import android.app.Application;
import android.content.RestrictionsManager;

public final class RestrictionsManagerProvider2 implements dagger.internal.Factory<android.content.RestrictionsManager> {
  private final RestrictionsManagerProvider moduleProvider;

  private final javax.inject.Provider<android.app.Application> applicationProvider;

  public RestrictionsManagerProvider2(RestrictionsManagerProvider moduleProvider,
      javax.inject.Provider<android.app.Application> applicationProvider) {
    this.moduleProvider = moduleProvider;
    this.applicationProvider = applicationProvider;
  }

  public static RestrictionsManagerProvider2 create(RestrictionsManagerProvider moduleProvider,
      javax.inject.Provider<android.app.Application> applicationProvider) {
    return new RestrictionsManagerProvider2(moduleProvider, applicationProvider);
  }

  public static RestrictionsManager provideRestrictionsManager(RestrictionsManagerProvider instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // manager never leaves this method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRestrictionsManager(application));
  }

  @Override
  public RestrictionsManager get() {
    // No caching here: each get() asks the module again, unless the caller wraps this factory, as
    // the component does with DoubleCheck.
    return provideRestrictionsManager(moduleProvider, applicationProvider.get());
  }
}
