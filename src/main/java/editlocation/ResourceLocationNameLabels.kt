/*
 * Builds location labels from Android string resources. A map-provided name is shown as its own
 * text, while the unknown-location and your-location cases each use a fixed localized string.
 */
package editlocation

import android.content.res.Resources
import app.res.R
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

class ResourceLocationNameLabels(private val resources: Resources) : LocationNameLabels {
    override fun getTitle(): String =
        resources.getString(R.string.location_title)

    override fun getSubtitle(): String =
        resources.getString(R.string.location_subtitle)

    /**
     * This when expression has no else branch, so a new LocationName subtype will not compile
     * until it gets a case here.
     */
    override fun getDisplayName(locationName: LocationName): String = when (locationName) {
        is LocationName.MapProvidedLocationName -> locationName.name
        LocationName.UnknownLocationName -> resources.getString(R.string.unknown_location_name)
        LocationName.YourLocationName -> resources.getString(R.string.your_location_name)
    }
}
