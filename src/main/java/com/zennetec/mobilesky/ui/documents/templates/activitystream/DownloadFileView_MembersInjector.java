/*
 * Dagger members injector that fills five fields of a DownloadFileView from providers. The
 * constructor, or create, stores one provider per dependency. injectMembers then asks each
 * provider for a value and passes it to a static setter that assigns the view's field directly, so
 * those fields must stay reachable from this package.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.IntentFactory;

import app.core2.ServiceNowManager;

import dagger.MembersInjector;

import app.res.OfflineModeManager;

import app.storage.FileVault;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadFileView_MembersInjector implements MembersInjector<DownloadFileView> {
  // Each provider is asked again on every injectMembers call, so a provider that makes new objects
  // gives each view its own instance.
  private final javax.inject.Provider<FileVault> fileCacheProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<OfflineImageLoader> fileNameResolverProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineCheckerProvider;
  private final javax.inject.Provider<ServiceNowManager> restClientProviderProvider;

  public DownloadFileView_MembersInjector(javax.inject.Provider<FileVault> fileCacheProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<OfflineImageLoader> fileNameResolverProvider, javax.inject.Provider<OfflineModeManager> offlineCheckerProvider, javax.inject.Provider<ServiceNowManager> restClientProviderProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.fileNameResolverProvider = fileNameResolverProvider;
    this.offlineCheckerProvider = offlineCheckerProvider;
    this.restClientProviderProvider = restClientProviderProvider;
  }

  public static MembersInjector<DownloadFileView> create(javax.inject.Provider<FileVault> fileCacheProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<OfflineImageLoader> fileNameResolverProvider, javax.inject.Provider<OfflineModeManager> offlineCheckerProvider, javax.inject.Provider<ServiceNowManager> restClientProviderProvider) {
    return new DownloadFileView_MembersInjector(fileCacheProvider, intentFactoryProvider, fileNameResolverProvider, offlineCheckerProvider, restClientProviderProvider);
  }

  @Override
  public void injectMembers(DownloadFileView instance) {
    // The order is fixed, but no setter reads another field, so none depends on one set before it.
    injectFileCache(instance, fileCacheProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectFileNameResolver(instance, fileNameResolverProvider.get());
    injectOfflineChecker(instance, offlineCheckerProvider.get());
    injectRestClient(instance, restClientProviderProvider.get());
  }

  // Each static setter can be called on its own, without a provider or an injector instance.
  public static void injectFileCache(DownloadFileView instance, FileVault fileCache) {
    // The fileCache argument lands in the view's fileVault field.
    instance.fileVault = fileCache;
  }

  public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectFileNameResolver(DownloadFileView instance,
      OfflineImageLoader fileNameResolver) {
    // The provider named for a file name resolver supplies an OfflineImageLoader, stored as
    // offlineImageLoader.
    instance.offlineImageLoader = fileNameResolver;
  }

  public static void injectOfflineChecker(DownloadFileView instance,
      OfflineModeManager offlineChecker) {
    instance.offlineChecker = offlineChecker;
  }

  public static void injectRestClient(DownloadFileView instance,
      ServiceNowManager restClientProvider) {
    // The ServiceNowManager is stored in the view's restClientProvider field.
    instance.restClientProvider = restClientProvider;
  }
}
