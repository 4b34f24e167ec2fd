/*
 * Supplies LocationUtils objects built from the Application taken from its single provider on each
 * get().
 */
package com.zennetec.nowchat.utilities;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationUtils_Factory implements Factory<LocationUtils> {
  private final Provider<Application> applicationProvider;

  public LocationUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  // Resolves the Application anew on every call and constructs a new LocationUtils around it.
  @Override
  public LocationUtils get() {
    return newInstance(applicationProvider.get());
  }

  public static LocationUtils_Factory create(Provider<Application> applicationProvider) {
    return new LocationUtils_Factory(applicationProvider);
  }

  public static LocationUtils newInstance(Application application) {
    return new LocationUtils(application);
  }
}
