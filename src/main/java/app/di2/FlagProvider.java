/*
 * Static bridge that reports AppModule.hasDataConnectivity for a ServiceNowManager as a plain
 * boolean.
 */
package app.di2;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;

public final class FlagProvider {
  public static boolean provideFlag(AppModule instance, ServiceNowManager snManager) {
    return instance.hasDataConnectivity(snManager);
  }
}
