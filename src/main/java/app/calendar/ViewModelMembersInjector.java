/*
 * Fills five fields of CalendarDocumentFragment after the fragment exists: injectMembers resolves
 * four providers and stores the analytics Provider itself, so the fragment looks analytics up only
 * when it calls get(). Each static setter writes one field and can also be called on its own.
 */
package app.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.settings2.SettingsFlags;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewModelMembersInjector implements dagger.MembersInjector<CalendarDocumentFragment> {
  private final javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<TabMenuController> menuControllerProvider;
  private final javax.inject.Provider<LiveData<Boolean>> visibilityDataProvider;
  private final javax.inject.Provider<SettingsFlags> itemFactoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  // Keeps providers unresolved until injectMembers runs, so each injection asks them again.
  public ViewModelMembersInjector(javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<TabMenuController> menuControllerProvider, javax.inject.Provider<LiveData<Boolean>> visibilityDataProvider, javax.inject.Provider<SettingsFlags> itemFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.visibilityDataProvider = visibilityDataProvider;
    this.itemFactoryProvider = itemFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static dagger.MembersInjector<CalendarDocumentFragment> create(javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<TabMenuController> menuControllerProvider, javax.inject.Provider<LiveData<Boolean>> visibilityDataProvider, javax.inject.Provider<SettingsFlags> itemFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ViewModelMembersInjector(analyticsProviderProvider, menuControllerProvider, visibilityDataProvider, itemFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CalendarDocumentFragment instance) {
    // Passes the provider rather than calling get(), unlike the other four setters.
    setAnalyticsProvider(instance, analyticsProviderProvider);
    setMenuProvider(instance, menuControllerProvider.get());
    // The visibility LiveData is stored in the fragment's polarisEnabled field.
    setVisibilityData(instance, visibilityDataProvider.get());
    setEventSource(instance, itemFactoryProvider.get());
    setViewModelFactory(instance, factoryProvider.get());
  }

  public static void setAnalyticsProvider(CalendarDocumentFragment instance,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void setMenuProvider(CalendarDocumentFragment instance,
      TabMenuController menuController) {
    instance.menuController = menuController;
  }

  public static void setVisibilityData(CalendarDocumentFragment instance,
      LiveData<Boolean> visibilityData) {
    instance.polarisEnabled = visibilityData;
  }

  // Stores SettingsFlags in the fragment's itemFactory field.
  public static void setEventSource(CalendarDocumentFragment instance, SettingsFlags itemFactory) {
    instance.itemFactory = itemFactory;
  }

  public static void setViewModelFactory(CalendarDocumentFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
