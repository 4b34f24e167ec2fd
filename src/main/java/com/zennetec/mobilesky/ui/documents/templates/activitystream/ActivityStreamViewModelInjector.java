package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;

import app.res.ThemedDialogBuilderFactory;

import app.navigation3.PdfPageRenderer;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Despite the class name, this injects into UploadProgressDialogFragment, not a view model.
 */
public final class ActivityStreamViewModelInjector
    implements MembersInjector<UploadProgressDialogFragment> {
  public static void injectAnalyticsProvider(UploadProgressDialogFragment uploadProgressDialogFragment,
      Provider<AppseeAnalytics> provider) {
    uploadProgressDialogFragment.analyticsProvider = provider;
  }

  public static void injectEventBus(UploadProgressDialogFragment uploadProgressDialogFragment,
      PdfPageRenderer eventBus) {
    // The argument named eventBus is stored in the pdfPageRenderer field.
    uploadProgressDialogFragment.pdfPageRenderer = eventBus;
  }

  public static void injectThemeLiveData(UploadProgressDialogFragment uploadProgressDialogFragment,
      LiveData<ThemeColors> liveData) {
    uploadProgressDialogFragment.themeLiveData = liveData;
  }

  public static void injectResourceProvider(
      UploadProgressDialogFragment uploadProgressDialogFragment,
      ThemedDialogBuilderFactory resourceProvider) {
    // The ThemedDialogBuilderFactory is stored in the resourceProvider field.
    uploadProgressDialogFragment.resourceProvider = resourceProvider;
  }
}
