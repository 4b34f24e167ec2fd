/*
 * Dagger Android injector contract for LineChartFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import app.visualization.LineChartFragment;
import dagger.android.AndroidInjector;

public interface LineChartFragmentInjector extends AndroidInjector<LineChartFragment> {

    interface Builder extends AndroidInjector.Factory<LineChartFragment> {
    }
}
