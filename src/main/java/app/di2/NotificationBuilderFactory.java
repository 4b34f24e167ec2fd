/*
 * Dagger factory that returns a NotificationCompat.Builder from NotificationModule for the Context
 * read on each get(). NotificationModule constructs a new Builder on every call, so callers never
 * share one builder's state.
 */
package app.di2;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
  private final Provider<Context> contextProvider;

  public NotificationBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationCompat.Builder get() {
    return provideNotificationBuilder(contextProvider.get());
  }

  public static NotificationCompat.Builder provideNotificationBuilder(Context context) {
    // A null builder from NotificationModule would throw through checkNotNullFromProvides rather
    // than reach the caller.
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideNotificationBuilder(context));
  }
}
