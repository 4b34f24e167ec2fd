package di.providers;

import androidx.appcompat.app.AppCompatActivity;

import environment.EnvironmentLauncherHost;

import sv.e_2;
import sv.j;

/**
 * Supplies an EnvironmentLauncherHost by casting the target activity through the casting helper;
 * both come from providers resolved on each get call.
 */
public final class ActivityEntryProvider implements e_2<EnvironmentLauncherHost> {
  private final jx.a_2<ActivityCaster> castingHelperProvider;

  private final jx.a_2<AppCompatActivity> targetActivityProvider;

  public ActivityEntryProvider(
      jx.a_2<ActivityCaster> castingHelperProvider,
      jx.a_2<AppCompatActivity> targetActivityProvider) {
    this.castingHelperProvider = castingHelperProvider;
    this.targetActivityProvider = targetActivityProvider;
  }

  public static EnvironmentLauncherHost provideActivity(
      ActivityCaster castingHelper, AppCompatActivity targetActivity) {
    // The cast result passes through j.f before being returned, so callers receive whatever that
    // check yields.
    return j.f(castingHelper.toHost(targetActivity));
  }

  @Override
  public EnvironmentLauncherHost get() {
    return provideActivity(castingHelperProvider.get(), targetActivityProvider.get());
  }
}
