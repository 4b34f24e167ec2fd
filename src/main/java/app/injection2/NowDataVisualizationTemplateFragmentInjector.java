/*
 * Dagger Android injector contract for NowDataVisualizationTemplateFragment; the nested Builder is
 * the AndroidInjector.Factory that creates the injector instance.
 */
package app.injection2;

import app.visualization.NowDataVisualizationTemplateFragment;
import dagger.android.AndroidInjector;

public interface NowDataVisualizationTemplateFragmentInjector extends AndroidInjector<NowDataVisualizationTemplateFragment> {

    interface Builder extends AndroidInjector.Factory<NowDataVisualizationTemplateFragment> {
    }
}
