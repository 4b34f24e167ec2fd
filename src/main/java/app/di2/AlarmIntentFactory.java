/*
 * Dagger factory that builds, on each get(), an Intent aimed at
 * GeolocationUploadIntentService.LocationPostAlarmReceiver from the Context its provider returns
 * at that moment.
 */
package app.di2;

import android.content.Context;
import android.content.Intent;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmIntentFactory implements Factory<Intent> {
  private final Provider<Context> contextProvider;

  public AlarmIntentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    return provideAlarmIntent(contextProvider.get());
  }

  public static AlarmIntentFactory create(Provider<Context> contextProvider) {
    return new AlarmIntentFactory(contextProvider);
  }

  public static Intent provideAlarmIntent(Context context) {
    // If createLocationAlarmIntent returns null, checkNotNullFromProvides throws a
    // NullPointerException, so no null Intent reaches the injection site.
    return Preconditions.checkNotNullFromProvides(AlarmIntents.createLocationAlarmIntent(context));
  }
}
