package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.media.MediaMetadataRetriever;

import com.zennetec.mobilesky.utils.OfflineImageLoader;

import app.browser.CollectionPolicy;

import recording.AppseeRecorder;

import rest.RestClient;

import app.res.OfflineModeManager;

import dagger.MembersInjector;

/**
 * Assigns VideoPreviewView fields directly; the method names do not match the fields they fill, so
 * go by the assigned field.
 */
public final class VideoPreviewView_MembersInjector implements MembersInjector<VideoPreviewView> {
  public static void injectPresenter(VideoPreviewView instance,
      ListViewModel.MediaDataSourceFactory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectEventBus(VideoPreviewView instance, AppseeRecorder fileCache) {
    instance.fileCache = fileCache;
  }

  /**
   * Sets networkMonitor with a CollectionPolicy, despite the method's name.
   */
  public static void injectGestureListener(VideoPreviewView instance,
      CollectionPolicy networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Sets fileNameResolver with an OfflineImageLoader, despite the method's name.
   */
  public static void injectUploader(VideoPreviewView instance, OfflineImageLoader fileNameResolver) {
    instance.fileNameResolver = fileNameResolver;
  }

  /**
   * Sets offlineChecker, despite the method's name.
   */
  public static void injectUserSession(VideoPreviewView instance, OfflineModeManager offlineChecker) {
    instance.offlineChecker = offlineChecker;
  }

  public static void injectMetadataRetriever(VideoPreviewView instance,
      MediaMetadataRetriever retriever) {
    instance.retriever = retriever;
  }

  public static void injectRepository(VideoPreviewView instance, RestClient restClient) {
    instance.restClient = restClient;
  }
}
