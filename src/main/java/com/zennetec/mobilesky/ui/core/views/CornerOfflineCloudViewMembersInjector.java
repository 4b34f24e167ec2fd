package com.zennetec.mobilesky.ui.core.views;

import androidx.lifecycle.LiveData;

import app.res.OfflineModeManager;
import state.ThemeColors;

import dagger.MembersInjector;

/**
 * Static setters that store the injected values into the view's protected fields without any
 * check.
 */
public final class CornerOfflineCloudViewMembersInjector implements MembersInjector<CornerOfflineCloudView> {

  public static void injectOfflineCapability(CornerOfflineCloudView instance,
      OfflineModeManager offlineCapability) {
    instance.offlineCapability = offlineCapability;
  }

  /**
   * The LiveData is typed as ThemeColors even though the field name says status. The view observes
   * it only for theme changes.
   */
  public static void injectOfflineStatus(CornerOfflineCloudView instance,
      LiveData<ThemeColors> offlineStatus) {
    instance.offlineStatus = offlineStatus;
  }
}
