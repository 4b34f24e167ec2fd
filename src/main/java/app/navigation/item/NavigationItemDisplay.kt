/*
 * Holds how a navigation section lays out its items: display type, orientation, whether counts are
 * shown, tile mode, and column counts for normal and wide screens. As a data class, it compares by
 * value.
 */
package app.navigation.item

import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.DisplayType
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation

data class NavigationItemDisplay(
    val displayType: DisplayType,
    val orientation: SectionOrientation,
    val shouldDisplayCount: Boolean,
    val isTiles: Boolean,
    val columnCount: Int,
    val wideScreenColumnCount: Int
) {
    companion object {
        /**
         * Copies the section's settings one to one, with the feed-count flag becoming
         * shouldDisplayCount and isTiles taken from the model's isTiles() call.
         */
        fun fromSectionModel(sectionModel: AlpNavigationSectionModel) =
            NavigationItemDisplay(
                displayType = sectionModel.displayType,
                orientation = sectionModel.orientation,
                shouldDisplayCount = sectionModel.isDisplayFeedCount,
                isTiles = sectionModel.isTiles(),
                columnCount = sectionModel.columnCount,
                wideScreenColumnCount = sectionModel.wideScreenColumnCount
            )
    }
}
