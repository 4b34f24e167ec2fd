package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.FileNameResolver;
import com.zennetec.mobilesky.utils.IntentFactory;

import core.RestClientProvider;

import dagger.MembersInjector;

import app.res.OfflineModeManager;

import storage.FileCache;

/**
 * Sets the injected fields on a DownloadFileView one at a time.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadFileView_MembersInjector implements MembersInjector<DownloadFileView> {

  // Each method only assigns its field, so the fields must not be private.
  public static void injectFileCache(DownloadFileView instance, FileCache fileCache) {
    instance.fileCache = fileCache;
  }

  public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectFileNameResolver(DownloadFileView instance,
      FileNameResolver fileNameResolver) {
    instance.fileNameResolver = fileNameResolver;
  }

  public static void injectOfflineChecker(DownloadFileView instance,
      OfflineModeManager offlineChecker) {
    instance.offlineChecker = offlineChecker;
  }

  public static void injectRestClient(DownloadFileView instance,
      RestClientProvider restClientProvider) {
    instance.restClientProvider = restClientProvider;
  }
}
