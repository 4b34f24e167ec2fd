/*
 * Returns the String from AppModule.provideUserToken for a manager and throws a
 * NullPointerException if it is null.
 */
package app.di2;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider2 {
  public static String provideUserId(AppModule instance, ServiceNowManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserToken(manager));
  }
}
