/*
 * Supplies the localized text for the more-actions menu. It covers the attribution label, toolbar
 * models for route preferences, attribution and the map legend, a label per selectable action, and
 * a display name per map provider.
 */
package app.moreactions

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import bradevel.DrareVelToolbarModel as AttributionToolbarModel
import map.legend.MapLegendToolbarModel
import route.preference.RoutePreferenceToolbarModel

interface MoreActionsLabels {

    val attribution: String

    val routePreferencesItem: RoutePreferenceToolbarModel

    val attributionItem: AttributionToolbarModel

    val mapLegendItem: MapLegendToolbarModel

    fun getMoreActionLabel(item: SelectableMoreActionItem): String

    fun getProviderName(provider: MapProviderType): String

}
