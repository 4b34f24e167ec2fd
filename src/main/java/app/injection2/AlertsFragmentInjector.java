/*
 * Dagger Android injector contract for AlertsFragment; its nested Builder factory creates the
 * injector.
 */
package app.injection2;

import app.ui.alerts.AlertsFragment;
import dagger.android.AndroidInjector;

public interface AlertsFragmentInjector extends AndroidInjector<AlertsFragment> {

  interface Builder extends AndroidInjector.Factory<AlertsFragment> {}
}
