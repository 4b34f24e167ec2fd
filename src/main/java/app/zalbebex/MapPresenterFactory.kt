/*
 * Creates a ParameterCustomMapItemViews from the list and fragment bindings, either of which may
 * be null, together with the MapEventListener passed to it.
 */
package app.zalbebex

import app.databinding2.MapFragmentBinding
import app.databinding2.LayoutListBinding

class MapPresenterFactory {
    fun createPresenter(
        itemParameterCustomMapBinding: LayoutListBinding?,
        fragmentParameterCustomMapTemplateBinding: MapFragmentBinding?,
        mapViewListener: MapEventListener,
    ): ParameterCustomMapItemViews {
        return ParameterCustomMapItemViews(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding, mapViewListener)
    }
}
