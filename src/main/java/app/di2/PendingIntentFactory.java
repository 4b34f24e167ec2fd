/*
 * Dagger factory that combines a Context and an Intent, both resolved on each get(), into a
 * broadcast PendingIntent through AlarmIntents.createAlarmPendingIntent.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingIntentFactory implements Factory<PendingIntent> {
  private final Provider<Context> contextProvider;

  private final Provider<Intent> intentProvider;

  public PendingIntentFactory(Provider<Context> contextProvider, Provider<Intent> intentProvider) {
    this.contextProvider = contextProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public PendingIntent get() {
    return providePendingIntent(contextProvider.get(), intentProvider.get());
  }

  public static PendingIntentFactory create(Provider<Context> contextProvider,
      Provider<Intent> intentProvider) {
    return new PendingIntentFactory(contextProvider, intentProvider);
  }

  public static PendingIntent providePendingIntent(Context context, Intent intent) {
    // AlarmIntents uses a fixed request code, so calls with matching intents return the same
    // PendingIntent with its extras updated. A null result throws from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AlarmIntents.createAlarmPendingIntent(context, intent));
  }
}
