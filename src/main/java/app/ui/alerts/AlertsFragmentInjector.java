package app.ui.alerts;

import androidx.lifecycle.LiveData;

import app.di.FieldInjector;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;

/**
 * Sets the injected fields of AlertsFragment directly, which is why those fields are
 * package-private.
 */
public final class AlertsFragmentInjector implements FieldInjector<AlertsFragment> {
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
