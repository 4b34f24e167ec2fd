/*
 * Supplies a SharedPreferences to the dependency graph: get() pulls an Application from the
 * injected provider and hands it to ApplicationModule.INSTANCE.provideSharedPrefs, asking both
 * again on every call and keeping nothing itself.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs$snowchat_android_sdk_noMamRelease(applicationProvider.get());
  }

  public static ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(applicationProvider);
  }

  /**
   * Static path that works without a factory instance; checkNotNull turns a null result from the
   * module into a NullPointerException, so no caller receives a null SharedPreferences.
   */
  public static SharedPreferences provideSharedPrefs$snowchat_android_sdk_noMamRelease(
      Application application) {
    return Preconditions.checkNotNull(ApplicationModule.INSTANCE.provideSharedPrefs(application));
  }
}
