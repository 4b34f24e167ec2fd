package app.di3;

import android.app.AlarmManager;
import android.content.Context;

/**
 * This factory supplies the AlarmManager from a Context. The lookup itself is done in AppModule.
 */
public final class AlarmManagerFactory implements sv.e_2<AlarmManager> {
  private final jx.a_2<Context> contextProvider;

  public AlarmManagerFactory(jx.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlarmManagerFactory create(jx.a_2<Context> contextProvider) {
    return new AlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // The module's result goes through sv.j.f before it is returned.
    return sv.j.f(AppModule.provideAlarmManager(context));
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(contextProvider.get());
  }
}
