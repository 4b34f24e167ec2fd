package app.impersonation4;

import android.app.AlarmManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.state.ThemeColors;
import dagger.MembersInjector;

/**
 * Writes straight into dialog fields and relies on them being package-visible.
 */
public final class ControllerMembersInjector implements MembersInjector<ImpersonationDialog> {
  public static void injectAlarmManager(ImpersonationDialog instance,
      javax.inject.Provider<AlarmManager> alarmManager) {
    instance.alarmManagerProvider = alarmManager;
  }

  public static void injectEventBus(ImpersonationDialog instance, RemoteLogoutLogger eventBus) {
    // The event bus argument ends up in the field named firebaseLogger.
    instance.firebaseLogger = eventBus;
  }

  public static void injectSettings(ImpersonationDialog instance, ServiceNowManager settings) {
    // The settings argument is stored as serviceNow.
    instance.serviceNow = settings;
  }

  public static void injectState(ImpersonationDialog instance, LiveData<ThemeColors> state) {
    instance.themeColors = state;
  }

  public static void injectFactory(ImpersonationDialog instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
