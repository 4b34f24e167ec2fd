/*
 * Builds an ImpersonationDialog on each get call. It creates the dialog with its no-argument
 * constructor and then fills its fields through the static setters of ControllerMembersInjector,
 * using the five providers given at construction. Four dependencies are resolved right away, while
 * the AlarmManager provider is handed over unresolved.
 */
package app.impersonation4;

import android.app.AlarmManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.state.ThemeColors;
import dagger.internal.Factory;

public final class ControllerFactory implements Factory<ImpersonationDialog> {
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;

  private final javax.inject.Provider<ServiceNowManager> settingsProvider;

  private final javax.inject.Provider<RemoteLogoutLogger> eventBusProvider;

  private final javax.inject.Provider<AlarmManager> alarmProvider;

  public ControllerFactory(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
      javax.inject.Provider<LiveData<ThemeColors>> stateProvider,
      javax.inject.Provider<ServiceNowManager> settingsProvider,
      javax.inject.Provider<RemoteLogoutLogger> eventBusProvider,
      javax.inject.Provider<AlarmManager> alarmProvider) {
    this.factoryProvider = factoryProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.alarmProvider = alarmProvider;
  }

  /**
   * Static entry point that only calls the constructor, keeping the same argument order.
   */
  public static ControllerFactory create(javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
      javax.inject.Provider<LiveData<ThemeColors>> stateProvider,
      javax.inject.Provider<ServiceNowManager> settingsProvider,
      javax.inject.Provider<RemoteLogoutLogger> eventBusProvider,
      javax.inject.Provider<AlarmManager> alarmProvider) {
    return new ControllerFactory(factoryProvider, stateProvider, settingsProvider, eventBusProvider, alarmProvider);
  }

  public static ImpersonationDialog newInstance() {
    return new ImpersonationDialog();
  }

  @Override
  public ImpersonationDialog get() {
    // The dialog exists before any field is set, so its constructor cannot rely on injected
    // values.
    ImpersonationDialog instance = newInstance();
    ControllerMembersInjector.injectFactory(instance, factoryProvider.get());
    ControllerMembersInjector.injectState(instance, stateProvider.get());
    ControllerMembersInjector.injectSettings(instance, settingsProvider.get());
    ControllerMembersInjector.injectEventBus(instance, eventBusProvider.get());
    // The provider itself is stored, not its value, so the AlarmManager is obtained only when the
    // dialog calls get on it.
    ControllerMembersInjector.injectAlarmManager(instance, alarmProvider);
    return instance;
  }
}
