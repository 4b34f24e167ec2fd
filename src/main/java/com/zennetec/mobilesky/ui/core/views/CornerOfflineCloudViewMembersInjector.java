/*
 * Dagger members injector for CornerOfflineCloudView. It holds two providers; injectMembers reads
 * each once and writes the view's offlineCapability and offlineStatus fields through static
 * setters, which can also be called with a ready value.
 */
package com.zennetec.mobilesky.ui.core.views;

import androidx.lifecycle.LiveData;

import app.res.OfflineModeManager;
import app.state.ThemeColors;

import dagger.MembersInjector;

public final class CornerOfflineCloudViewMembersInjector implements MembersInjector<CornerOfflineCloudView> {
  private final javax.inject.Provider<OfflineModeManager> offlineCapabilityProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> offlineStatusProvider;

  public CornerOfflineCloudViewMembersInjector(javax.inject.Provider<OfflineModeManager> offlineCapabilityProvider, javax.inject.Provider<LiveData<ThemeColors>> offlineStatusProvider) {
    this.offlineCapabilityProvider = offlineCapabilityProvider;
    this.offlineStatusProvider = offlineStatusProvider;
  }

  public static MembersInjector<CornerOfflineCloudView> create(javax.inject.Provider<OfflineModeManager> offlineCapabilityProvider, javax.inject.Provider<LiveData<ThemeColors>> offlineStatusProvider) {
    return new CornerOfflineCloudViewMembersInjector(offlineCapabilityProvider, offlineStatusProvider);
  }

  @Override
  public void injectMembers(CornerOfflineCloudView instance) {
    injectOfflineCapability(instance, offlineCapabilityProvider.get());
    // offlineStatus receives a LiveData of ThemeColors. The view observes it for colours only and
    // reads the offline flag from offlineCapability at draw time.
    injectOfflineStatus(instance, offlineStatusProvider.get());
  }

  public static void injectOfflineCapability(CornerOfflineCloudView instance,
      OfflineModeManager offlineCapability) {
    instance.offlineCapability = offlineCapability;
  }

  public static void injectOfflineStatus(CornerOfflineCloudView instance,
      LiveData<ThemeColors> offlineStatus) {
    instance.offlineStatus = offlineStatus;
  }
}
