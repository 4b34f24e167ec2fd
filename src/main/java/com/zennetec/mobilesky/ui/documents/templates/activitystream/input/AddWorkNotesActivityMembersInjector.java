/*
 * Gives the activity its dependencies by copying a value from each of nine providers into the
 * activity's package-visible fields. The constructor or create stores the providers. injectMembers
 * then calls get() on each one and passes the result to a static injectX method that does the
 * plain field assignment, so those helpers can also be called on their own. Analytics is the
 * exception: the Provider itself is stored, and the activity calls get() only when a note is
 * submitted. Injection must finish before the activity's onCreate, which uses windowStyler,
 * viewModelFactory, themeData and the adapter straight away.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.MembersInjector;

import offline2.OfflineStatusPresenter;

import javax.inject.Provider;

import app.core2.SecureWindowObserver;

import app.navigation3.SnackbarPresenter;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.injection.mentions.MentionSuggestionAdapter;

import viewmodel.ProviderMapViewModelFactory;

public final class AddWorkNotesActivityMembersInjector implements MembersInjector<AddWorkNotesActivity> {
  /**
   * One provider for each activity field of the same name, kept for the injector's lifetime and
   * queried anew for each instance injected.
   */
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;
  private final javax.inject.Provider<MentionSuggestionAdapter> mentionsAdapterProvider;
  /**
   * Typed as a provider because the activity's field is itself a Provider and is passed through
   * unchanged.
   */
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isSubmittingProvider;
  private final javax.inject.Provider<ReportNavigator> navigatorProvider;
  private final javax.inject.Provider<SnackbarPresenter> attachmentHelperProvider;
  private final javax.inject.Provider<OfflineStatusPresenter> sessionProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;

  public AddWorkNotesActivityMembersInjector(javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider, javax.inject.Provider<MentionSuggestionAdapter> mentionsAdapterProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<LiveData<Boolean>> isSubmittingProvider, javax.inject.Provider<ReportNavigator> navigatorProvider, javax.inject.Provider<SnackbarPresenter> attachmentHelperProvider, javax.inject.Provider<OfflineStatusPresenter> sessionProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mentionsAdapterProvider = mentionsAdapterProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.themeDataProvider = themeDataProvider;
    this.isSubmittingProvider = isSubmittingProvider;
    this.navigatorProvider = navigatorProvider;
    this.attachmentHelperProvider = attachmentHelperProvider;
    this.sessionProvider = sessionProvider;
    this.windowStylerProvider = windowStylerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AddWorkNotesActivity> create(javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider, javax.inject.Provider<MentionSuggestionAdapter> mentionsAdapterProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<LiveData<Boolean>> isSubmittingProvider, javax.inject.Provider<ReportNavigator> navigatorProvider, javax.inject.Provider<SnackbarPresenter> attachmentHelperProvider, javax.inject.Provider<OfflineStatusPresenter> sessionProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider) {
    return new AddWorkNotesActivityMembersInjector(viewModelFactoryProvider, mentionsAdapterProvider, analyticsProviderProvider, themeDataProvider, isSubmittingProvider, navigatorProvider, attachmentHelperProvider, sessionProvider, windowStylerProvider);
  }

  @Override
  public void injectMembers(AddWorkNotesActivity instance) {
    // Each get() runs once per injected activity; whether it returns a shared or a new object
    // depends on how that provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMentionsAdapter(instance, mentionsAdapterProvider.get());
    // No get() happens here, so a null analytics object only appears later, and trackAnalytics
    // checks for it.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectThemeData(instance, themeDataProvider.get());
    injectIsSubmitting(instance, isSubmittingProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAttachmentHelper(instance, attachmentHelperProvider.get());
    injectSession(instance, sessionProvider.get());
    injectWindowStyler(instance, windowStylerProvider.get());
  }

  /**
   * Direct assignment works because the field has package access and this class is in the
   * activity's package.
   */
  public static void injectViewModelFactory(AddWorkNotesActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMentionsAdapter(AddWorkNotesActivity instance,
      MentionSuggestionAdapter mentionsAdapter) {
    instance.mentionsAdapter = mentionsAdapter;
  }

  public static void injectAnalyticsProvider(AddWorkNotesActivity instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectThemeData(AddWorkNotesActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectIsSubmitting(AddWorkNotesActivity instance,
      LiveData<Boolean> isSubmitting) {
    instance.isSubmitting = isSubmitting;
  }

  public static void injectNavigator(AddWorkNotesActivity instance, ReportNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAttachmentHelper(AddWorkNotesActivity instance,
      SnackbarPresenter attachmentHelper) {
    instance.attachmentHelper = attachmentHelper;
  }

  public static void injectSession(AddWorkNotesActivity instance,
      OfflineStatusPresenter session) {
    instance.session = session;
  }

  /**
   * windowStyler is the first injected field the activity reads in onCreate, to apply the secure
   * flag right after super.onCreate.
   */
  public static void injectWindowStyler(AddWorkNotesActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }
}
