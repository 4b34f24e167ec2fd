/*
 * Dagger members injector for AlertsFragment that fills its two @Inject fields: the tab menu
 * controller and the ThemeColors LiveData. injectMembers resolves each provider once per call and
 * assigns the results through the static helpers, the controller first and then the data. The
 * helpers write the package-private fields directly, which is why this class sits in the
 * fragment's package.
 */
package app.ui.alerts;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;

public final class AlertsFragmentInjector implements MembersInjector<AlertsFragment> {
  private final javax.inject.Provider<TabMenuController> destinationProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> dataProvider;

  public AlertsFragmentInjector(javax.inject.Provider<TabMenuController> destinationProvider, javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
    this.destinationProvider = destinationProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, ready for the component to call
   * injectMembers.
   */
  public static MembersInjector<AlertsFragment> create(javax.inject.Provider<TabMenuController> destinationProvider, javax.inject.Provider<LiveData<ThemeColors>> dataProvider) {
    return new AlertsFragmentInjector(destinationProvider, dataProvider);
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    // Providers are queried at injection time, so unscoped bindings give each fragment its own
    // objects.
    injectDestination(instance, destinationProvider.get());
    injectData(instance, dataProvider.get());
  }

  /**
   * Set injected field {@code destinationController}
   */
  public static void injectDestination(AlertsFragment instance,
      TabMenuController destination) {
    instance.destinationController = destination;
  }

  /**
   * Set injected field {@code data}
   */
  public static void injectData(AlertsFragment instance, LiveData<ThemeColors> data) {
    instance.data = data;
  }
}
