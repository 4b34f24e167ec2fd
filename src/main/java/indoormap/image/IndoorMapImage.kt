/*
 * Declares the closed set of named images for the indoor map, split into two sealed branches.
 * ResourceImage objects are singletons that tie a fixed name to a drawable resource id, which a
 * loader such as ResourceImageLoader turns into a Drawable or Bitmap. BitmapImage classes instead
 * carry a bitmap supplied when they are constructed, and they take their name from the matching
 * IndoorMapImageName entry. Because both levels are sealed, a when over them can be exhaustive
 * without an else branch.
 */
package indoormap.image

import android.graphics.Bitmap
import app.res.ResourceIdsExtra

/**
 * Allows us to define custom images for the map
 */
sealed class IndoorMapImage(val imageName: String) {
    /**
     * The loader passes imageRes straight on as a drawable resource id, and imageName is the
     * string it pairs with the loaded result.
     */
    sealed class ResourceImage(imageName: String, val imageRes: Int) :
        IndoorMapImage(imageName) {
        object AvailableSpaceImage :
            ResourceImage("availableSpace", ResourceIdsExtra.available_space)

        object AvailablePatternImage :
            ResourceImage("availablePattern", ResourceIdsExtra.available_pattern)

        object AvailableAndSelectedSpaceCheckmarkImage : ResourceImage(
            "availableAndSelectedSpaceCheckmark",
            ResourceIdsExtra.available_and_selected_space_checkmark
        )

        object UserLocationButtonThemeableImage :
            ResourceImage("userLocationButtonThemeable", ResourceIdsExtra.user_location_button_themeable)

        object DestinationLocationButtonThemeableImage : ResourceImage(
            "destinationLocationButtonThemeable",
            ResourceIdsExtra.destination_location_button_themeable
        )

        object DestinationPinThemeColorImage :
            ResourceImage("destinationPinThemeColor", ResourceIdsExtra.destination_pin_theme_color)

        object DestinationPinStaticImage :
            ResourceImage("destinationPinStatic", ResourceIdsExtra.destination_pin_static)

        object StartLocationMarkerStaticImage : ResourceImage(
            "start_location_marker_static",
            ResourceIdsExtra.start_location_marker_static
        )

        object StartLocationMarkerThemedImage : ResourceImage(
            "start_location_marker_themed",
            ResourceIdsExtra.start_location_marker_themed
        )

        object FentelinStartLocationMarkerStaticImage : ResourceImage(
            "fentelinStartLocationMarkerStatic",
            ResourceIdsExtra.fentelin_start_location_marker_static
        )

        object FentelinStartLocationMarkerThemedImage : ResourceImage(
            "fentelinStartLocationMarkerThemed",
            ResourceIdsExtra.fentelin_start_location_marker_themed
        )
    }

    /**
     * The name is read from the enum at construction into the base imageName; bitmap is open so
     * each data class can redeclare it as its own constructor property.
     */
    sealed class BitmapImage(private val indoorMapImageName: IndoorMapImageName, open val bitmap: Bitmap) :
        IndoorMapImage(indoorMapImageName.imageName) {
        /**
         * As a data class, its equality, hashCode and copy cover only the bitmap, since the name
         * is fixed per subclass.
         */
        data class DestinationPin(
            override val bitmap: Bitmap
        ) : BitmapImage(IndoorMapImageName.DestinationPin, bitmap)

        data class EditStartLocation(
            override val bitmap: Bitmap
        ) : BitmapImage(IndoorMapImageName.EditStartLocation, bitmap)

        data class FentelinStartLocation(
            override val bitmap: Bitmap
        ) : BitmapImage(IndoorMapImageName.FentelinStartLocation, bitmap)

        data class UserLocationButton(
            override val bitmap: Bitmap
        ) : BitmapImage(IndoorMapImageName.UserLocationButton, bitmap)

        data class DestinationLocationButton(
            override val bitmap: Bitmap
        ) : BitmapImage(IndoorMapImageName.DestinationLocationButton, bitmap)
    }
}
