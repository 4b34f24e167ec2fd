/*
 * Builds map marker bitmaps by loading drawable resources, tinting a wrapped, mutated drawable
 * with a theme or caller color, then rasterizing it alone or stacked with an untinted overlay.
 * Each method runs inside runCatching, so a failed load rethrown by getOrThrow, or an unparseable
 * color, becomes a failed Result. The dark-mode flag is read from the LiveData's current value at
 * call time, so icons built earlier keep their tint.
 */
package app.icons2

import android.graphics.Color
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import app.state.ThemeColors
import com.zennetec.mobilesky.utils.toHexColorString
import indoormap.image.ImageLoader2
import indoormap.image.IndoorMapImage.BitmapImage
import indoormap.image.IndoorMapImage.ResourceImage

class PinIconProvider(
    private val assetProvider: ImageLoader2,
    private val bitmapFactory: BitmapFactory2,
    private val themeColors: ThemeColors,
    private val isDark: LiveData<Boolean>
): IconProvider {

    /** Destination pin icon tinted with [pinColor]. */
    override fun createPinIcon(pinColor: String): Result<BitmapImage> = runCatching {
        val pin = assetProvider.loadDrawable(ResourceImage.DestinationPinThemeColorImage).getOrThrow()
        // mutate() gives the drawable its own state, so the tint doesn't reach other drawables
        // from the same resource.
        val tintedPin = DrawableCompat.wrap(pin.first).mutate().apply {
            // parseColor accepts forms such as "#FF0000" or "#80FF0000"; any other string throws,
            // giving a failed Result.
            DrawableCompat.setTint(this, Color.parseColor(pinColor))
        }
        val pinOverlay = assetProvider.loadDrawable(ResourceImage.DestinationPinStaticImage).getOrThrow()
        // The static overlay is the bottom layer, with the tinted pin drawn over it.
        val bitmapToUse = bitmapFactory.layersToBitmap(arrayOf(pinOverlay.first, tintedPin))
        BitmapImage.DestinationPin(bitmapToUse)
    }

    override fun createStartIcon(): Result<BitmapImage> = runCatching {
        val startLocationIcon = assetProvider.loadDrawable(ResourceImage.StartLocationMarkerThemedImage).getOrThrow()
        val themedIcon = DrawableCompat.wrap(startLocationIcon.first).mutate().apply {
            // A null LiveData value counts as light mode and picks defaultColor.
            DrawableCompat.setTint(this, if (isDark.value == true) themeColors.darkModeColor else themeColors.defaultColor)
        }
        val startIconOverlay = assetProvider.loadDrawable(ResourceImage.StartLocationMarkerStaticImage).getOrThrow()
        // The order is reversed here: the tinted marker lies beneath the static overlay.
        val start = bitmapFactory.layersToBitmap(arrayOf(themedIcon, startIconOverlay.first))
        BitmapImage.EditStartLocation(start)
    }

    override fun createAccentIcon(): Result<BitmapImage> = runCatching {
        val assetLoadResult = assetProvider.loadDrawable(ResourceImage.DestinationLocationButtonThemeableImage)
        val drawableResult = assetLoadResult.getOrThrow()
        val icon = drawableResult.first
        val accentIcon = DrawableCompat.wrap(icon).mutate().apply {
            // The accent color goes through a hex string and is parsed back into a color int.
            DrawableCompat.setTint(mutate(), Color.parseColor(themeColors.accentColor.toHexColorString()))
        }
        BitmapImage.DestinationLocationButton(bitmapFactory.toBitmap(accentIcon))
    }

    override fun createDefaultIcon(): Result<BitmapImage> = runCatching {
        val startLocationIcon = assetProvider.loadDrawable(ResourceImage.FentelinStartLocationMarkerThemedImage).getOrThrow()
        val themedIcon = DrawableCompat.wrap(startLocationIcon.first).mutate().apply {
            DrawableCompat.setTint(this, themeColors.defaultColor)
        }
        val startIconOverlay = assetProvider.loadDrawable(ResourceImage.FentelinStartLocationMarkerStaticImage).getOrThrow()
        // The overlay is drawn first, so the tinted marker is on top; the dark-mode flag is
        // ignored.
        val start = bitmapFactory.layersToBitmap(arrayOf(startIconOverlay.first, themedIcon))
        BitmapImage.FentelinStartLocation(start)
    }

    override fun createHighlightIcon(): Result<BitmapImage> = runCatching {
        assetProvider.loadDrawable(ResourceImage.UserLocationButtonThemeableImage).getOrThrow()
            .let { DrawableCompat.wrap(it.first).mutate().apply {
                    DrawableCompat.setTint(this, Color.parseColor(themeColors.accentColor.toHexColorString()))
                } }
            .let(bitmapFactory::toBitmap)
    }.mapCatching(BitmapImage::UserLocationButton)
}
