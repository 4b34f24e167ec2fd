/*
 * Dagger Android injector contract for ChartDocumentFragment; its nested Builder factory creates
 * the injector instance.
 */
package app.injection2;

import app.chart.ChartDocumentFragment;
import dagger.android.AndroidInjector;

public interface ChartDocumentFragmentInjector extends AndroidInjector<ChartDocumentFragment> {

  interface Builder extends AndroidInjector.Factory<ChartDocumentFragment> {}
}
