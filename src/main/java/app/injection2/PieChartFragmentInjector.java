/*
 * Dagger Android injector contract for PieChartFragment; its nested Builder factory creates the
 * injector instance.
 */
package app.injection2;

import app.visualization.PieChartFragment;
import dagger.android.AndroidInjector;

public interface PieChartFragmentInjector extends AndroidInjector<PieChartFragment> {

    interface Builder extends AndroidInjector.Factory<PieChartFragment> {
    }
}
