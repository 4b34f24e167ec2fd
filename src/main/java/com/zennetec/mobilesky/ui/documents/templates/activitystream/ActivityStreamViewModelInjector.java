/*
 * Dagger members injector for UploadProgressDialogFragment. It holds providers for analytics, a
 * PdfPageRenderer, theme colors and a ThemedDialogBuilderFactory, and writes them into the
 * fragment's fields. injectMembers resolves three providers with get() and stores the analytics
 * provider itself.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;

import app.res.ThemedDialogBuilderFactory;

import app.navigation3.PdfPageRenderer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActivityStreamViewModelInjector
    implements MembersInjector<UploadProgressDialogFragment> {
  /**
   * Field names follow the argument names, not the types: eventBusProvider supplies the
   * PdfPageRenderer, and resourceProviderProvider supplies the ThemedDialogBuilderFactory.
   */
  private final Provider<AppseeAnalytics> providerProvider;
  private final javax.inject.Provider<PdfPageRenderer> eventBusProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<ThemedDialogBuilderFactory> resourceProviderProvider;

  /**
   * Only stores the providers; resolution waits for injectMembers.
   */
  public ActivityStreamViewModelInjector(Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<PdfPageRenderer> eventBusProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> resourceProviderProvider) {
    this.providerProvider = providerProvider;
    this.eventBusProvider = eventBusProvider;
    this.liveDataProvider = liveDataProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Static factory that matches the constructor.
   */
  public static MembersInjector<UploadProgressDialogFragment> create(Provider<AppseeAnalytics> providerProvider, javax.inject.Provider<PdfPageRenderer> eventBusProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemedDialogBuilderFactory> resourceProviderProvider) {
    return new ActivityStreamViewModelInjector(providerProvider, eventBusProvider, liveDataProvider, resourceProviderProvider);
  }

  /**
   * Resolves the providers on each call, so each injected dialog gets whatever instance each
   * provider's scope yields.
   */
  @Override
  public void injectMembers(UploadProgressDialogFragment instance) {
    injectAnalyticsProvider(instance, providerProvider);
    injectEventBus(instance, eventBusProvider.get());
    injectThemeLiveData(instance, liveDataProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
  }

  /**
   * Stores the provider itself; the dialog resolves it when it needs analytics.
   */
  public static void injectAnalyticsProvider(UploadProgressDialogFragment uploadProgressDialogFragment,
      Provider<AppseeAnalytics> provider) {
    uploadProgressDialogFragment.analyticsProvider = provider;
  }

  public static void injectEventBus(UploadProgressDialogFragment uploadProgressDialogFragment,
      PdfPageRenderer eventBus) {
    // The argument named eventBus is stored in the pdfRenderer field.
    uploadProgressDialogFragment.pdfRenderer = eventBus;
  }

  /**
   * Fills themeColorsLiveData with the theme colors LiveData that the provider supplies.
   */
  public static void injectThemeLiveData(UploadProgressDialogFragment uploadProgressDialogFragment,
      LiveData<ThemeColors> liveData) {
    uploadProgressDialogFragment.themeColorsLiveData = liveData;
  }

  public static void injectResourceProvider(
      UploadProgressDialogFragment uploadProgressDialogFragment,
      ThemedDialogBuilderFactory resourceProvider) {
    // The ThemedDialogBuilderFactory is stored in the themedAlertDialog field.
    uploadProgressDialogFragment.themedAlertDialog = resourceProvider;
  }
}
