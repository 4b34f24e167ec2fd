/*
 * Dagger Factory that supplies an EnvironmentLauncherHost. It passes the AppCompatActivity from
 * its provider to ActivityCaster.toHost and returns the converted result. A null result from
 * toHost fails in Preconditions.checkNotNullFromProvides with a NullPointerException rather than
 * reaching the code that asked for the host. Each get() runs the conversion again with fresh
 * provider values.
 */
package di.providers;

import androidx.appcompat.app.AppCompatActivity;

import environment.EnvironmentLauncherHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityEntryProvider implements Factory<EnvironmentLauncherHost> {
  private final javax.inject.Provider<ActivityCaster> castingHelperProvider;

  private final javax.inject.Provider<AppCompatActivity> targetActivityProvider;

  public ActivityEntryProvider(
      javax.inject.Provider<ActivityCaster> castingHelperProvider,
      javax.inject.Provider<AppCompatActivity> targetActivityProvider) {
    this.castingHelperProvider = castingHelperProvider;
    this.targetActivityProvider = targetActivityProvider;
  }

  public static EnvironmentLauncherHost provideActivity(
      ActivityCaster castingHelper, AppCompatActivity targetActivity) {
    // The cast result passes through Preconditions.checkNotNullFromProvides before being returned,
    // so callers receive whatever that check yields.
    return Preconditions.checkNotNullFromProvides(castingHelper.toHost(targetActivity));
  }

  @Override
  public EnvironmentLauncherHost get() {
    return provideActivity(castingHelperProvider.get(), targetActivityProvider.get());
  }
}
