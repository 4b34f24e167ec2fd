package app.zalbebex

import databinding.FragmentParameterCustomMapTemplateBinding
import databinding.ItemParameterCustomMapBinding

/**
 * Builds the item views from whichever binding is present; either binding may be null and is
 * passed on unchanged.
 */
class MapPresenterFactory {
    fun createPresenter(
        itemParameterCustomMapBinding: ItemParameterCustomMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentParameterCustomMapTemplateBinding?,
        mapViewListener: MapEventListener,
    ): ParameterCustomMapItemViews {
        return ParameterCustomMapItemViews(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding, mapViewListener)
    }
}
