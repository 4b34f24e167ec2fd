package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.utils.IntentFactory;

import app.bottomsheet.MapModule;
import app.offline4.OfflineMapVisibilityController;
import app.permission.PermissionHelper2;
import app.settings2.SettingsFlags;

import app.res.OfflineModeManager;

/**
 * Each method assigns one field of the fragment; parameter names differ from the fields they fill,
 * so match by type.
 */
public final class DocumentMapMembersInjector implements dagger.MembersInjector<MapTemplateFragment> {

  public static void injectConfig(MapTemplateFragment instance,
      MapModule config) {
    // Fills mapModule with the given MapModule.
    instance.mapModule = config;
  }

  public static void injectSessionProvider(MapTemplateFragment instance,
      OfflineMapVisibilityController sessionProvider) {
    // Fills offlineMapVisibilityController.
    instance.offlineMapVisibilityController = sessionProvider;
  }

  public static void injectIntentFactory(MapTemplateFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectBusyLiveData(MapTemplateFragment instance,
      LiveData<Boolean> busyLiveData) {
    instance.busyLiveData = busyLiveData;
  }

  public static void injectDeviceConfig(MapTemplateFragment instance,
      SettingsFlags deviceConfig) {
    instance.settingsFlags = deviceConfig;
  }

  public static void injectScreenDelegate(MapTemplateFragment instance,
      OfflineModeManager screenDelegate) {
    // Fills offlineModeManager.
    instance.offlineModeManager = screenDelegate;
  }

  public static void injectRepository(MapTemplateFragment instance,
      PermissionHelper2 repository) {
    // Fills permissionHelper.
    instance.permissionHelper = repository;
  }

  public static void injectViewModelFactory(MapTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
