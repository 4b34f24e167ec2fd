/*
 * Fills the injected fields of an ImpersonationDialog. Each injectMembers call takes a value from
 * four providers, passes the AlarmManager provider as is, and hands each one to a static setter
 * that writes one field. ControllerFactory uses these same static setters after building a dialog,
 * so a field renamed on the dialog needs changing only here.
 */
package app.impersonation4;

import android.app.AlarmManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.state.ThemeColors;
import dagger.MembersInjector;

public final class ControllerMembersInjector implements MembersInjector<ImpersonationDialog> {
  private final javax.inject.Provider<AlarmManager> alarmManagerProvider;
  private final javax.inject.Provider<RemoteLogoutLogger> eventBusProvider;
  private final javax.inject.Provider<ServiceNowManager> settingsProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  public ControllerMembersInjector(javax.inject.Provider<AlarmManager> alarmManagerProvider, javax.inject.Provider<RemoteLogoutLogger> eventBusProvider, javax.inject.Provider<ServiceNowManager> settingsProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    this.alarmManagerProvider = alarmManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.settingsProvider = settingsProvider;
    this.stateProvider = stateProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ImpersonationDialog> create(javax.inject.Provider<AlarmManager> alarmManagerProvider, javax.inject.Provider<RemoteLogoutLogger> eventBusProvider, javax.inject.Provider<ServiceNowManager> settingsProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ControllerMembersInjector(alarmManagerProvider, eventBusProvider, settingsProvider, stateProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ImpersonationDialog instance) {
    // The alarm manager is set first and the factory last, the reverse of ControllerFactory.get.
    // No setter reads another field, so the order does not change the result.
    injectAlarmManager(instance, alarmManagerProvider);
    injectEventBus(instance, eventBusProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectState(instance, stateProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Stores the provider itself in alarmManagerProvider, so the dialog calls get when it needs the
   * AlarmManager.
   */
  public static void injectAlarmManager(ImpersonationDialog instance,
      javax.inject.Provider<AlarmManager> alarmManager) {
    instance.alarmManagerProvider = alarmManager;
  }

  /**
   * The event bus argument is written to the dialog's firebaseLogger field.
   */
  public static void injectEventBus(ImpersonationDialog instance, RemoteLogoutLogger eventBus) {
    instance.firebaseLogger = eventBus;
  }

  /**
   * The settings argument goes to the serviceNow field.
   */
  public static void injectSettings(ImpersonationDialog instance, ServiceNowManager settings) {
    instance.serviceNow = settings;
  }

  /**
   * The state LiveData goes to the themeColors field by reference, so the dialog observes the same
   * object the provider returned.
   */
  public static void injectState(ImpersonationDialog instance, LiveData<ThemeColors> state) {
    instance.themeColors = state;
  }

  public static void injectFactory(ImpersonationDialog instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
