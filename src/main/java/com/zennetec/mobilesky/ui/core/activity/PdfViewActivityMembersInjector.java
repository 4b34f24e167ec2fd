package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.navigation3.PdfPageRenderer;
import app.state.ReportNavigator;
import state.ThemeColors;
import app.storage.FileVault2;

import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

/**
 * Static setters write straight into package-visible fields of the activity, one per dependency.
 * They do no null check, so whatever is passed, null included, is stored as is. The injection
 * order does not matter because each setter touches a single field.
 */
public final class PdfViewActivityMembersInjector implements MembersInjector<PdfViewActivity> {

  public static void injectDocumentStore(PdfViewActivity instance, FileVault2 documentStore) {
    instance.documentStore = documentStore;
  }

  public static void injectWindowStyler(PdfViewActivity instance, SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectThemeColors(PdfViewActivity instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectPdfLoader(PdfViewActivity instance, ReportNavigator pdfLoader) {
    instance.pdfLoader = pdfLoader;
  }

  /**
   * The parameter type and the field name differ, so a PdfPageRenderer lands in the field called
   * navigator.
   */
  public static void injectNavigator(PdfViewActivity instance, PdfPageRenderer navigator) {
    instance.navigator = navigator;
  }

  public static void injectIntentFactory(PdfViewActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
