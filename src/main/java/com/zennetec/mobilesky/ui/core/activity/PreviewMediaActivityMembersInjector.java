/*
 * Fills the injectable fields of a PreviewMediaActivity from six javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or create captures the providers. Each
 * injectMembers call resolves every provider with get() and sends the value through a static
 * setter that assigns one field on the activity. Those setters accept a ready value, so a caller
 * can also set a single field by hand. Fields are assigned in this order: documentStore,
 * windowStyler, themeColors, mediaLoader, mediaStore, intentFactory.
 */
package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.storage.FileVault2;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;

import dagger.MembersInjector;

public final class PreviewMediaActivityMembersInjector implements MembersInjector<PreviewMediaActivity> {
  private final javax.inject.Provider<FileVault2> documentStoreProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
  private final javax.inject.Provider<ReportNavigator> mediaLoaderProvider;
  private final javax.inject.Provider<OfflineImageLoader> mediaStoreProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

  /**
   * Only keeps references; no provider is invoked until injectMembers.
   */
  public PreviewMediaActivityMembersInjector(javax.inject.Provider<FileVault2> documentStoreProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> mediaLoaderProvider, javax.inject.Provider<OfflineImageLoader> mediaStoreProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    this.documentStoreProvider = documentStoreProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.mediaLoaderProvider = mediaLoaderProvider;
    this.mediaStoreProvider = mediaStoreProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<PreviewMediaActivity> create(javax.inject.Provider<FileVault2> documentStoreProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ReportNavigator> mediaLoaderProvider, javax.inject.Provider<OfflineImageLoader> mediaStoreProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    return new PreviewMediaActivityMembersInjector(documentStoreProvider, windowStylerProvider, themeColorsProvider, mediaLoaderProvider, mediaStoreProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(PreviewMediaActivity instance) {
    // Every provider is read once per call, so repeating injectMembers on one activity overwrites
    // all six fields with whatever the providers return at that moment.
    injectDocumentStore(instance, documentStoreProvider.get());
    injectWindowStyler(instance, windowStylerProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    // mediaLoader receives a ReportNavigator and mediaStore an OfflineImageLoader; each setter is
    // named after the activity field it writes, not after the type.
    injectMediaLoader(instance, mediaLoaderProvider.get());
    injectMediaStore(instance, mediaStoreProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Assigns without a null check, so passing null leaves the activity field null.
   */
  public static void injectDocumentStore(PreviewMediaActivity instance, FileVault2 documentStore) {
    instance.documentStore = documentStore;
  }

  public static void injectWindowStyler(PreviewMediaActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectThemeColors(PreviewMediaActivity instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectMediaLoader(PreviewMediaActivity instance, ReportNavigator mediaLoader) {
    instance.mediaLoader = mediaLoader;
  }

  public static void injectMediaStore(PreviewMediaActivity instance, OfflineImageLoader mediaStore) {
    instance.mediaStore = mediaStore;
  }

  public static void injectIntentFactory(PreviewMediaActivity instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
