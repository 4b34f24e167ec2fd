/*
 * Dagger factory whose get() resolves three providers, in the order context, session,
 * PermissionHelper2. It asks the module whether notification policy access should be requested and
 * returns the answer as a Boolean.
 */
package app.di2;

import android.content.Context;
import app.core2.ServiceNowManager;
import app.permission.PermissionHelper2;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Boolean from the module's shouldRequestNotificationPolicyAccess, using context, session and a
 * PermissionHelper2.
 */
public final class ConnectivityFlagFactory implements Factory<Boolean> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<ServiceNowManager> sessionProvider;

  /**
   * Supplies the PermissionHelper2 that becomes the last argument to
   * shouldRequestNotificationPolicyAccess.
   */
  private final Provider<PermissionHelper2> settingsProvider;

  public ConnectivityFlagFactory(AppModule component, Provider<Context> contextProvider,
      Provider<ServiceNowManager> sessionProvider,
      Provider<PermissionHelper2> settingsProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Boolean get() {
    // All three providers are resolved again on every get(), so the flag is computed from the
    // current context, session and helper, not from values captured at construction.
    return provideConnectivityFlag(component, contextProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  public static ConnectivityFlagFactory create(AppModule component,
      Provider<Context> contextProvider, Provider<ServiceNowManager> sessionProvider,
      Provider<PermissionHelper2> settingsProvider) {
    return new ConnectivityFlagFactory(component, contextProvider, sessionProvider, settingsProvider);
  }

  public static Boolean provideConnectivityFlag(AppModule component, Context context,
      ServiceNowManager session, PermissionHelper2 stringRepository) {
    // The module's Boolean must be non-null, since checkNotNullFromProvides throws otherwise, so
    // callers can unbox it without checking for null.
    return Preconditions.checkNotNullFromProvides(component.shouldRequestNotificationPolicyAccess(context, session, stringRepository));
  }
}
