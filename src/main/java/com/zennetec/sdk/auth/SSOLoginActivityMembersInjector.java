package com.zennetec.sdk.auth;

import app.auth.IntentReceiver;

/**
 * Sets the telemetry field directly. The field must be visible to this package.
 */
public final class SSOLoginActivityMembersInjector implements dagger.MembersInjector<SSOLoginActivity> {

  public static void injectTelemetry(SSOLoginActivity instance, IntentReceiver telemetry) {
    instance.telemetry = telemetry;
  }
}
