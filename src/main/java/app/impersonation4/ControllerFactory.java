package app.impersonation4;

import android.app.AlarmManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServiceNowManager;
import app.logging.RemoteLogoutLogger;
import app.state.ThemeColors;
import sv.e_2;

/**
 * Builds the dialog, then injects its fields, because it is created through a no-argument
 * constructor.
 */
public final class ControllerFactory implements e_2<ImpersonationDialog> {
  private final jx.a_2<ViewModelProvider.Factory> factoryProvider;

  private final jx.a_2<LiveData<ThemeColors>> stateProvider;

  private final jx.a_2<ServiceNowManager> settingsProvider;

  private final jx.a_2<RemoteLogoutLogger> eventBusProvider;

  private final jx.a_2<AlarmManager> alarmProvider;

  public ControllerFactory(jx.a_2<ViewModelProvider.Factory> factoryProvider,
      jx.a_2<LiveData<ThemeColors>> stateProvider,
      jx.a_2<ServiceNowManager> settingsProvider,
      jx.a_2<RemoteLogoutLogger> eventBusProvider,
      jx.a_2<AlarmManager> alarmProvider) {
    this.factoryProvider = factoryProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.alarmProvider = alarmProvider;
  }

  public static ControllerFactory create(jx.a_2<ViewModelProvider.Factory> factoryProvider,
      jx.a_2<LiveData<ThemeColors>> stateProvider,
      jx.a_2<ServiceNowManager> settingsProvider,
      jx.a_2<RemoteLogoutLogger> eventBusProvider,
      jx.a_2<AlarmManager> alarmProvider) {
    return new ControllerFactory(factoryProvider, stateProvider, settingsProvider, eventBusProvider, alarmProvider);
  }

  public static ImpersonationDialog newInstance() {
    return new ImpersonationDialog();
  }

  @Override
  public ImpersonationDialog get() {
    // The instance must exist before any member can be injected.
    ImpersonationDialog instance = newInstance();
    ControllerMembersInjector.injectFactory(instance, factoryProvider.get());
    ControllerMembersInjector.injectState(instance, stateProvider.get());
    ControllerMembersInjector.injectSettings(instance, settingsProvider.get());
    ControllerMembersInjector.injectEventBus(instance, eventBusProvider.get());
    // The alarm manager is injected as a provider, not a value, so it is resolved only when the
    // dialog asks for it.
    ControllerMembersInjector.injectAlarmManager(instance, alarmProvider);
    return instance;
  }
}
