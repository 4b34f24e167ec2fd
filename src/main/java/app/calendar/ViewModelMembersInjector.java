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
  // Each setter assigns one field of the fragment directly, with no null check. They must run
  // before the fragment reads these fields.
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
    instance.visibilityData = visibilityData;
  }

  public static void setEventSource(CalendarDocumentFragment instance, SettingsFlags itemFactory) {
    instance.eventSource = itemFactory;
  }

  // The fragment presumably uses this factory to obtain its view model, so it must be set before
  // that lookup happens.
  public static void setViewModelFactory(CalendarDocumentFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
