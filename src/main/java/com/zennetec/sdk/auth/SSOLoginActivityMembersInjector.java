/*
 * Dagger members injector for SSOLoginActivity: injectMembers takes a value from the provider on
 * each call and assigns it to the activity's telemetry field. create is the factory Dagger uses to
 * build the injector.
 */
package com.zennetec.sdk.auth;

import app.auth.IntentReceiver;

public final class SSOLoginActivityMembersInjector implements dagger.MembersInjector<SSOLoginActivity> {
  private final javax.inject.Provider<IntentReceiver> telemetryProvider;

  public SSOLoginActivityMembersInjector(javax.inject.Provider<IntentReceiver> telemetryProvider) {
    this.telemetryProvider = telemetryProvider;
  }

  public static dagger.MembersInjector<SSOLoginActivity> create(javax.inject.Provider<IntentReceiver> telemetryProvider) {
    return new SSOLoginActivityMembersInjector(telemetryProvider);
  }

  @Override
  public void injectMembers(SSOLoginActivity instance) {
    injectTelemetry(instance, telemetryProvider.get());
  }

  public static void injectTelemetry(SSOLoginActivity instance, IntentReceiver telemetry) {
    // Direct field assignment, so telemetry must remain visible from this package.
    instance.telemetry = telemetry;
  }
}
