/*
 * Supplies the title, the subtitle and a display string for each LocationName.
 */
package editlocation

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

interface LocationNameLabels {
    fun getTitle(): String
    fun getSubtitle(): String
    fun getDisplayName(locationName: LocationName): String
}
