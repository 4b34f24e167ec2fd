package app.injection3;

import androidx.lifecycle.LiveData;

import javax.inject.Provider;

import cards.MobileCardsPropertyProvider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import render.TemplateRenderer;

import dagger.MembersInjector;

import app.upload2.NetworkMonitor;

import app.res.OfflineModeManager;

import app.di.factories3.PerformanceTraceRouter;

import app.core3.DocumentActionResolver;

/**
 * Static setters that assign fields on ItemSectionsFragment directly. Each one overwrites the
 * previous value, and none of them checks for null.
 */
public final class FieldInjector implements MembersInjector<ItemSectionsFragment> {
  /**
   * Stores the Provider itself, so the fragment resolves AppseeAnalytics lazily.
   */
  public static void injectAnalyticsProvider(ItemSectionsFragment instance,
      Provider<AppseeAnalytics> appseedAnalyticsTracker) {
    instance.appseedAnalyticsTracker = appseedAnalyticsTracker;
  }

  public static void injectCacheKeyResolver(ItemSectionsFragment instance,
      DocumentActionResolver cacheKeyResolver) {
    instance.cacheKeyResolver = cacheKeyResolver;
  }

  public static void injectCallback(ItemSectionsFragment instance, NetworkMonitor callback) {
    instance.callback = callback;
  }

  public static void injectDocumentRepository(ItemSectionsFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFooterControl(ItemSectionsFragment instance, TemplateRenderer footerControl) {
    instance.footerControl = footerControl;
  }

  public static void injectIntentFactory(ItemSectionsFragment instance,
      IntentFactory intentFactory5) {
    instance.intentFactory5 = intentFactory5;
  }

  /**
   * The LiveData is stored by reference, so readers see its current value at the moment they read,
   * not at the moment of injection.
   */
  public static void injectIsDark(ItemSectionsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMobileCardsPropertyProvider(ItemSectionsFragment instance,
      MobileCardsPropertyProvider mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectOfflineModeTracker(ItemSectionsFragment instance, OfflineModeManager offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectPerformanceTraceRepository(ItemSectionsFragment instance,
      PerformanceTraceRouter performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  /**
   * Stores the Provider, so the preferences are resolved each time the fragment calls get() on it.
   */
  public static void injectServerPropertiesRepo(ItemSectionsFragment instance,
      Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  /**
   * Unlike the other setters, this one goes through setSdkProperties instead of assigning a field,
   * so any logic in that setter runs during injection.
   */
  public static void injectProperties(ItemSectionsFragment instance,
      ChartAccessibilityRepo properties) {
    instance.setSdkProperties(properties);
  }
}
