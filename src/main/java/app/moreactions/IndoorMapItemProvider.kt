/*
 * Builds the map-patterns toggle entry for the more-actions list. The title is a fixed string. The
 * icon is read from the accessibility preference on every buildItem call, so a caller must rebuild
 * the item after that preference changes for the icon to update.
 */
package app.moreactions

import accessibility.MapAccessibilityPreferences
import android.content.Context
import app.res.R
import map.legend.ImageType
import map.legend.MapLegendUiModel

class IndoorMapItemProvider(
    private val context: Context,
    private val indoorMapPersistence: MapAccessibilityPreferences
) : MoreActionItemProvider {

    override fun buildItem(): MapLegendUiModel {
        return MapLegendUiModel(
            title = context.getString(
                R.string.sn_indoor_map_map_patterns_toggle_label
            ),
            imageType = ImageType.Resource(
                resourceId = if (indoorMapPersistence.isMapPatternsEnabled) {
                    // Expanded icon while patterns are enabled, collapsed icon otherwise.
                    R.drawable.image_types_map_pattern_expanded
                } else {
                    R.drawable.image_types_map_pattern_collapsed
                }
            )
        )
    }
}
