package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import app.core2.SecureWindowObserver;
import app.state.ReportNavigator;
import state.ThemeColors;
import app.storage.FileVault2;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;

import dagger.MembersInjector;

/**
 * Each static setter assigns one package-visible field of the activity and nothing else. Values
 * are stored without checks, so a null argument leaves that field null.
 */
public final class PreviewMediaActivityMembersInjector implements MembersInjector<PreviewMediaActivity> {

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

  /**
   * The media loader is typed as ReportNavigator, the same type the PDF activity takes for its
   * loader.
   */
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
