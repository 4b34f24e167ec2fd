/*
 * Dagger Android injector contract for MapTemplateFragment; its nested Builder factory creates the
 * injector instance when requested.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateFragment;

import dagger.android.AndroidInjector;

public interface MapTemplateFragmentInjector extends AndroidInjector<MapTemplateFragment> {

  interface Builder extends AndroidInjector.Factory<MapTemplateFragment> {}
}
