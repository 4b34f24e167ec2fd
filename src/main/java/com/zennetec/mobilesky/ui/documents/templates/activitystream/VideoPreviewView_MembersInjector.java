/*
 * Sets seven fields of a VideoPreviewView from Dagger providers. injectMembers resolves each
 * provider in constructor order and passes the value to a static helper that writes one
 * package-visible field; the helpers are public so generated code can inject without an injector
 * instance. Helper names do not follow the fields they write, so check the assignment line when
 * tracing a field.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.media.MediaMetadataRetriever;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import app.browser.CollectionPolicy;

import app.storage.FileVault;

import app.core2.ServiceNowManager;

import app.res.OfflineModeManager;

import dagger.MembersInjector;

public final class VideoPreviewView_MembersInjector implements MembersInjector<VideoPreviewView> {
  /**
   * Seven providers, one per target field; each is held unresolved until injectMembers runs.
   */
  private final javax.inject.Provider<FileVaultMediaDataSource.Factory> dataSourceFactoryProvider;
  private final javax.inject.Provider<FileVault> fileCacheProvider;
  private final javax.inject.Provider<CollectionPolicy> networkMonitorProvider;
  private final javax.inject.Provider<OfflineImageLoader> fileNameResolverProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineCheckerProvider;
  private final javax.inject.Provider<MediaMetadataRetriever> retrieverProvider;
  private final javax.inject.Provider<ServiceNowManager> restClientProvider;

  public VideoPreviewView_MembersInjector(javax.inject.Provider<FileVaultMediaDataSource.Factory> dataSourceFactoryProvider, javax.inject.Provider<FileVault> fileCacheProvider, javax.inject.Provider<CollectionPolicy> networkMonitorProvider, javax.inject.Provider<OfflineImageLoader> fileNameResolverProvider, javax.inject.Provider<OfflineModeManager> offlineCheckerProvider, javax.inject.Provider<MediaMetadataRetriever> retrieverProvider, javax.inject.Provider<ServiceNowManager> restClientProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fileNameResolverProvider = fileNameResolverProvider;
    this.offlineCheckerProvider = offlineCheckerProvider;
    this.retrieverProvider = retrieverProvider;
    this.restClientProvider = restClientProvider;
  }

  public static MembersInjector<VideoPreviewView> create(javax.inject.Provider<FileVaultMediaDataSource.Factory> dataSourceFactoryProvider, javax.inject.Provider<FileVault> fileCacheProvider, javax.inject.Provider<CollectionPolicy> networkMonitorProvider, javax.inject.Provider<OfflineImageLoader> fileNameResolverProvider, javax.inject.Provider<OfflineModeManager> offlineCheckerProvider, javax.inject.Provider<MediaMetadataRetriever> retrieverProvider, javax.inject.Provider<ServiceNowManager> restClientProvider) {
    return new VideoPreviewView_MembersInjector(dataSourceFactoryProvider, fileCacheProvider, networkMonitorProvider, fileNameResolverProvider, offlineCheckerProvider, retrieverProvider, restClientProvider);
  }

  /**
   * Every call resolves all seven providers again; if one get throws, the fields after it in this
   * sequence keep their earlier values.
   */
  @Override
  public void injectMembers(VideoPreviewView instance) {
    injectPresenter(instance, dataSourceFactoryProvider.get());
    injectEventBus(instance, fileCacheProvider.get());
    injectGestureListener(instance, networkMonitorProvider.get());
    injectUploader(instance, fileNameResolverProvider.get());
    injectUserSession(instance, offlineCheckerProvider.get());
    injectMetadataRetriever(instance, retrieverProvider.get());
    injectRepository(instance, restClientProvider.get());
  }

  public static void injectPresenter(VideoPreviewView instance,
      FileVaultMediaDataSource.Factory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectEventBus(VideoPreviewView instance, FileVault fileCache) {
    instance.fileCache = fileCache;
  }

  /**
   * The CollectionPolicy goes into the networkMonitor field; the OfflineModeManager goes
   * separately into offlineChecker through injectUserSession.
   */
  public static void injectGestureListener(VideoPreviewView instance,
      CollectionPolicy networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * The OfflineImageLoader is stored under fileNameResolver.
   */
  public static void injectUploader(VideoPreviewView instance, OfflineImageLoader fileNameResolver) {
    instance.fileNameResolver = fileNameResolver;
  }

  public static void injectUserSession(VideoPreviewView instance, OfflineModeManager offlineChecker) {
    instance.offlineChecker = offlineChecker;
  }

  /**
   * The MediaMetadataRetriever comes from its own provider, so whether views share one retriever
   * depends on how that provider is bound.
   */
  public static void injectMetadataRetriever(VideoPreviewView instance,
      MediaMetadataRetriever retriever) {
    instance.retriever = retriever;
  }

  /**
   * Stores the resolved ServiceNowManager, not a provider, even though the target field is named
   * restClientProvider.
   */
  public static void injectRepository(VideoPreviewView instance, ServiceNowManager restClient) {
    instance.restClientProvider = restClient;
  }
}
