/*
 * Fills the injectable fields of a PdfViewActivity from six javax.inject providers under Dagger's
 * MembersInjector contract. The constructor or the static create factory captures the providers.
 * injectMembers then calls get() once on each provider and passes the result to a static setter
 * that writes one field of the activity. The setters take a ready value, so they can also be
 * called without any provider. Fields are written in a fixed order: documentStore, windowStyler,
 * themeColors, pdfLoader, navigator, intentFactory.
 */
package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.navigation3.PdfPageRenderer;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.storage.FileVault2;

import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

public final class PdfViewActivityMembersInjector implements MembersInjector<PdfViewActivity> {
  private final javax.inject.Provider<FileVault2> documentStoreProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ReportNavigator> pdfLoaderProvider;
  private final javax.inject.Provider<PdfPageRenderer> navigatorProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public PdfViewActivityMembersInjector(javax.inject.Provider<FileVault2> documentStoreProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> pdfLoaderProvider, javax.inject.Provider<PdfPageRenderer> navigatorProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    this.documentStoreProvider = documentStoreProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.pdfLoaderProvider = pdfLoaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<PdfViewActivity> create(javax.inject.Provider<FileVault2> documentStoreProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> pdfLoaderProvider, javax.inject.Provider<PdfPageRenderer> navigatorProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    return new PdfViewActivityMembersInjector(documentStoreProvider, windowStylerProvider, themeColorsProvider, pdfLoaderProvider, navigatorProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    // Each call reads every provider again and overwrites all six fields, so injecting the same
    // activity twice replaces what it held. Whether get() returns a fresh object or a shared one
    // depends on how the provider is bound.
    injectDocumentStore(instance, documentStoreProvider.get());
    injectWindowStyler(instance, windowStylerProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    // The ReportNavigator from pdfLoaderProvider goes into the field named pdfLoader, and the next
    // line puts the PdfPageRenderer into navigator. The setter names follow the field names, not
    // the types.
    injectPdfLoader(instance, pdfLoaderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   */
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

  public static void injectNavigator(PdfViewActivity instance, PdfPageRenderer navigator) {
    instance.navigator = navigator;
  }

  public static void injectIntentFactory(PdfViewActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
