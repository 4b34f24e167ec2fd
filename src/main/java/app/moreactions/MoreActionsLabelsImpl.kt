/*
 * Resolves more-actions text from Android string resources through the Context. Every property is
 * a getter, so each access looks up the strings again and builds a new toolbar model. Labels are
 * therefore never cached. The legend and route-preference labels from getMoreActionLabel use the
 * same resources as the matching toolbar titles.
 */
package app.moreactions

import android.content.Context
import androidx.annotation.StringRes
import app.res.R
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import bradevel.DrareVelToolbarModel as AttributionToolbarModel
import map.legend.MapLegendToolbarModel
import route.preference.RoutePreferenceToolbarModel

class MoreActionsLabelsImpl(
    private val context: Context
) : MoreActionsLabels {
    /**
     * Single lookup point so every label goes through the same Context.
     */
    private fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    override val attribution: String
        get() = getString(R.string.sn_indoor_map_attribution_toolbar_label)

    /**
     * The negative button uses the same toolbar-title resource as the attribution item.
     */
    override val routePreferencesItem: RoutePreferenceToolbarModel
        get() = RoutePreferenceToolbarModel(
            title = getString(R.string.sn_indoor_map_route_preferences_more_action),
            negativeButtonTitle = getString(R.string.sn_indoor_maps_more_actions_toolbar_title)
        )

    /**
     * Reuses attribution so this toolbar title always equals the Attribution action label.
     */
    override val attributionItem: AttributionToolbarModel
        get() = AttributionToolbarModel(
            title = attribution,
            negativeTitle = getString(R.string.sn_indoor_maps_more_actions_toolbar_title)
        )

    /**
     * Same title resource as the MapLegend branch of getMoreActionLabel.
     */
    override val mapLegendItem: MapLegendToolbarModel
        get() = MapLegendToolbarModel(
            title = getString(R.string.sn_indoor_map_map_legend_label),
            positiveButtonTitle = getString(R.string.sn_indoor_map_details_header_title)
        )

    override fun getMoreActionLabel(item: SelectableMoreActionItem): String {
        // As a when expression without else, it must cover every item type. A new type therefore
        // needs its own branch here.
        return when (item) {
            is SelectableMoreActionItem.Attribution -> attribution
            is SelectableMoreActionItem.MapLegend -> getString(R.string.sn_indoor_map_map_legend_label)
            is SelectableMoreActionItem.RoutePreferences -> getString(R.string.sn_indoor_map_route_preferences_more_action)
            is SelectableMoreActionItem.SimulatedRoute -> getString(R.string.sn_indoor_map_actions_simulate_route_map_label)
        }
    }

    override fun getProviderName(provider: MapProviderType): String {
        return when (provider) {
            MapProviderType.ServiceNow -> getString(R.string.sn_indoor_map_details_unit_map_provider_label)
            MapProviderType.DalroRix -> TODO("DalroRix is currently not supported")
        }
    }
}
