/*
 * Static setters, one per field, that a dependency injector calls to fill a ListTemplateFragment
 * instance. Several method names differ from the field they set: injectScheduler sets dataLoader,
 * injectEventBus sets userSession, and injectNavigator sets templateRenderer. The assignment, not
 * the name, shows the target. Each setter writes the fragment field directly, so those fields must
 * stay non-private.
 */
package app.listtemplate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.core2.ServerVersion;
import app.di.factories3.PerformanceTraceRouter;
import app.res.OfflineModeManager;
import app.settings2.SettingsFlags;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;

import app.config.FieldInjector;

import footer.TemplateRenderer;

public final class ListTemplateViewModelMembersInjector
    implements FieldInjector<ListTemplateFragment> {

  public static void injectConfig(ListTemplateFragment instance, ServerVersion serverVersion) {
    instance.screenTracker = serverVersion;
  }

  public static void injectAnalyticsProvider(ListTemplateFragment instance,
      Provider<AppScopeInfoResolver> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectMenuController(ListTemplateFragment instance, TabMenuController navigator2) {
    instance.navigator2 = navigator2;
  }

  public static void injectDocumentRepository(ListTemplateFragment instance, DocumentRepository documentRepository) {
    instance.documentRepository2 = documentRepository;
  }

  public static void injectNavigator(ListTemplateFragment instance, TemplateRenderer templateRenderer) {
    instance.templateRenderer = templateRenderer;
  }

  public static void injectIntentFactory(ListTemplateFragment instance, IntentFactory intentFactory6) {
    instance.intentFactory6 = intentFactory6;
  }

  /**
   * Stores the given Boolean LiveData in the fragment's isLoading field.
   */
  public static void injectNetworkState(ListTemplateFragment instance, LiveData<Boolean> isLoading) {
    instance.isLoading = isLoading;
  }

  public static void injectSettings(ListTemplateFragment instance, SettingsFlags itemBinder) {
    instance.itemBinder = itemBinder;
  }

  public static void injectUserSession(ListTemplateFragment instance, OfflineModeManager offlineState) {
    instance.offlineState = offlineState;
  }

  public static void injectScheduler(ListTemplateFragment instance, PerformanceTraceRouter dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectEventBus(ListTemplateFragment instance, ServiceNowManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModelFactory(ListTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactory3) {
    instance.viewModelFactory3 = viewModelFactory3;
  }
}
