/*
 * Dagger members injector that fills eight fields of a MapTemplateFragment from eight providers.
 * The constructor or create stores the providers. injectMembers calls get() on each provider once
 * per call, in a fixed order, and hands each value to a static helper that assigns it to one
 * fragment field. The helpers are public and static so other injection code can set a single field
 * without building the injector. Helper parameter names often differ from the fragment fields they
 * write, so the field named in each helper body is the one that counts.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.utils.IntentFactory;

import app.bottomsheet.MapModule;
import app.offline4.OfflineMapVisibilityController;
import app.permission.PermissionHelper2;
import app.settings2.SettingsFlags;

import app.res.OfflineModeManager;

public final class DocumentMapMembersInjector implements dagger.MembersInjector<MapTemplateFragment> {
  /**
   * Each provider field is read only inside injectMembers, and its name need not match the
   * fragment field its value ends up in.
   */
  private final javax.inject.Provider<MapModule> configProvider;
  private final javax.inject.Provider<OfflineMapVisibilityController> sessionProviderProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<LiveData<Boolean>> busyLiveDataProvider;
  private final javax.inject.Provider<SettingsFlags> deviceConfigProvider;
  private final javax.inject.Provider<OfflineModeManager> screenDelegateProvider;
  private final javax.inject.Provider<PermissionHelper2> repositoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DocumentMapMembersInjector(javax.inject.Provider<MapModule> configProvider, javax.inject.Provider<OfflineMapVisibilityController> sessionProviderProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> busyLiveDataProvider, javax.inject.Provider<SettingsFlags> deviceConfigProvider, javax.inject.Provider<OfflineModeManager> screenDelegateProvider, javax.inject.Provider<PermissionHelper2> repositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.configProvider = configProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.busyLiveDataProvider = busyLiveDataProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.screenDelegateProvider = screenDelegateProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order; the result is typed as
   * the dagger interface.
   */
  public static dagger.MembersInjector<MapTemplateFragment> create(javax.inject.Provider<MapModule> configProvider, javax.inject.Provider<OfflineMapVisibilityController> sessionProviderProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<LiveData<Boolean>> busyLiveDataProvider, javax.inject.Provider<SettingsFlags> deviceConfigProvider, javax.inject.Provider<OfflineModeManager> screenDelegateProvider, javax.inject.Provider<PermissionHelper2> repositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DocumentMapMembersInjector(configProvider, sessionProviderProvider, intentFactoryProvider, busyLiveDataProvider, deviceConfigProvider, screenDelegateProvider, repositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapTemplateFragment instance) {
    // Each get() runs at injection time, so every provider is asked for a value once per injected
    // fragment.
    injectConfig(instance, configProvider.get());
    injectSessionProvider(instance, sessionProviderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectBusyLiveData(instance, busyLiveDataProvider.get());
    injectDeviceConfig(instance, deviceConfigProvider.get());
    injectScreenDelegate(instance, screenDelegateProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectConfig(MapTemplateFragment instance,
      MapModule config) {
    // Fills cardAdapterFactory with the given MapModule.
    instance.cardAdapterFactory = config;
  }

  public static void injectSessionProvider(MapTemplateFragment instance,
      OfflineMapVisibilityController sessionProvider) {
    // Fills animationHelper.
    instance.animationHelper = sessionProvider;
  }

  public static void injectIntentFactory(MapTemplateFragment instance,
      IntentFactory intentFactory) {
    // Writes intentFactory; with injectViewModelFactory, one of only two helpers whose field
    // matches its parameter name.
    instance.intentFactory = intentFactory;
  }

  public static void injectBusyLiveData(MapTemplateFragment instance,
      LiveData<Boolean> busyLiveData) {
    // The LiveData<Boolean> from busyLiveDataProvider is written to the darkModeData field.
    instance.darkModeData = busyLiveData;
  }

  public static void injectDeviceConfig(MapTemplateFragment instance,
      SettingsFlags deviceConfig) {
    // The SettingsFlags value is written to the analyticsHelper field.
    instance.analyticsHelper = deviceConfig;
  }

  public static void injectScreenDelegate(MapTemplateFragment instance,
      OfflineModeManager screenDelegate) {
    // Fills connectivityChecker.
    instance.connectivityChecker = screenDelegate;
  }

  public static void injectRepository(MapTemplateFragment instance,
      PermissionHelper2 repository) {
    // Fills permissionChecker.
    instance.permissionChecker = repository;
  }

  public static void injectViewModelFactory(MapTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the ViewModelProvider.Factory; field and parameter share the name here.
    instance.viewModelFactory = viewModelFactory;
  }
}
