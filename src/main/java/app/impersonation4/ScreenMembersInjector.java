package app.impersonation4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.state.ThemeColors;
import dagger.MembersInjector;

/**
 * Field injector for the list screen; the setters can be called in any order.
 */
public final class ScreenMembersInjector implements MembersInjector<ImpersonateListFragment> {
  public static void injectEventBus(ImpersonateListFragment instance, RemoteLogoutLogger eventBus) {
    instance.firebaseLogger = eventBus;
  }

  public static void injectSettings(ImpersonateListFragment instance, ServiceNowManager settings) {
    instance.serviceNow = settings;
  }

  public static void injectState(ImpersonateListFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Named injectRouter, but it stores the row binder.
   */
  public static void injectRouter(ImpersonateListFragment instance,
      UserItemBinder viewHolderBinder) {
    instance.viewHolderBinder = viewHolderBinder;
  }

  public static void injectFactory(ImpersonateListFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
