/*
 * Dagger factory that gets the AlarmManager from the static AppModule.getAlarmManager, using the
 * Context resolved on each get(). The lookup is static, so the factory holds no module instance.
 */
package app.di2;

import android.app.AlarmManager;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final Provider<Context> contextProvider;

  public AlarmManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(contextProvider.get());
  }

  public static AlarmManagerFactory create(Provider<Context> contextProvider) {
    return new AlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // checkNotNullFromProvides throws if the lookup yields null, so injectees never receive a null
    // AlarmManager.
    return Preconditions.checkNotNullFromProvides(AppModule.getAlarmManager(context));
  }
}
