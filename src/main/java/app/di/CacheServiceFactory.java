/*
 * Provides the AuthorizationMarker from an AppModule. get() creates a new module on each call, and
 * provideService throws if the module returns null.
 */
package app.di;

import app.auth.AuthorizationMarker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheServiceFactory implements Factory<AuthorizationMarker> {

  @Override
  public AuthorizationMarker get() {
    return provideService(new AppModule());
  }

  public static AuthorizationMarker provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.authorizationMarker());
  }
}
