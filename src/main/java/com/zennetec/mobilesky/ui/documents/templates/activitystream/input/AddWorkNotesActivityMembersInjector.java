package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import injection.Injector;

import offline2.OfflineStatusPresenter;

import provision.InstanceProvider;

import app.core2.SecureWindowObserver;

import app.navigation3.SnackbarPresenter;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.injection.mentions.MentionSuggestionAdapter;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Sets the activity's package-private fields directly, so it must stay in the same package. It
 * must run before onCreate, which reads these fields without null checks.
 */
public final class AddWorkNotesActivityMembersInjector implements Injector<AddWorkNotesActivity> {

  public static void injectViewModelFactory(AddWorkNotesActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMentionsAdapter(AddWorkNotesActivity instance,
      MentionSuggestionAdapter mentionsAdapter) {
    instance.mentionsAdapter = mentionsAdapter;
  }

  public static void injectAnalyticsProvider(AddWorkNotesActivity instance,
      InstanceProvider<AppseeAnalytics> analyticsProvider) {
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

  public static void injectWindowStyler(AddWorkNotesActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }
}
