/*
 * Dagger factory for AlarmManager that holds only a Context provider and calls the static
 * AppModule.provideAlarmManager, so no module object is needed.
 */
package app.di3;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerFactory implements dagger.internal.Factory<AlarmManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public AlarmManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlarmManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideAlarmManager(context));
  }

  @Override
  public AlarmManager get() {
    // A Context is fetched from the provider on each call and passed straight to the static
    // provider method.
    return provideAlarmManager(contextProvider.get());
  }
}
