/*
 * Dagger Android injector contract for BarChartFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import app.visualization.BarChartFragment;
import dagger.android.AndroidInjector;

public interface BarChartFragmentInjector extends AndroidInjector<BarChartFragment> {

    interface Builder extends AndroidInjector.Factory<BarChartFragment> {
    }
}
