/*
 * Dagger factory that resolves the Context on each get() and passes it to NotificationModule.
 * NotificationModule ties the returned NotificationManagerCompat to the application context, not
 * to the Context it is given.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.core.app.NotificationManagerCompat;

/**
 * Supplies a NotificationManagerCompat through NotificationModule for the current context.
 */
public final class NotificationManagerFactory2 implements Factory<NotificationManagerCompat> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory2 create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory2(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(Context context) {
    // Any Context can be supplied here, an Activity included, because NotificationModule calls
    // getApplicationContext before creating the manager.
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideNotificationManagerHelper(context));
  }
}
