/*
 * Turns each IndoorMapStyle into a PlaceStyle by filling its positional arguments from ThemeColors
 * and string resources. buildStyle switches on the sealed style, and each case gets a fixed
 * argument set that differs in image name, in which colors come from the theme or from resources,
 * and in float values. Every result is wrapped in Result.success, so an exception from reading
 * resources or converting colors escapes instead of becoming a failure.
 */
package app.indoormap.style

import android.annotation.SuppressLint
import android.content.Context
import app.res.R2
import app.state.ThemeColors
import app.util.ColorUtils2
import app.privadex.PlaceStyle
import indoormap.image.IndoorMapImage

class ThemedStyleBuilder(
    private val context: Context,
    private val themeColors: ThemeColors
) : IndoorMapStyleBuilder {
    companion object {
        const val DEFAULT_ZOOM_LEVEL = 8
    }

    @SuppressLint("ResourceType")
    override fun buildStyle(indoorMapStyle: IndoorMapStyle): Result<PlaceStyle> {

        // Fetched once per call, though only the Enabled, ColorizedStyle and PlainStyle branches
        // read strings from it.
        val resources = context.resources

        // The when is exhaustive, so a new IndoorMapStyle subclass needs a branch here. Disabled
        // puts the theme place color in the sixth and ninth arguments and has no pattern. Enabled
        // instead takes the hint color from resources for the sixth, leaves the ninth null, sets
        // the tenth to 0f and adds the pattern image as the eleventh.
        return Result.success(
            when (indoorMapStyle) {
                is MapStyleState.Disabled -> PlaceStyle(
                        null,
                        IndoorMapImage.ResourceImage.AvailableSpaceImage.imageName,
                        null,
                        null,
                        null,
                        ColorUtils2.toHexString(themeColors.placeColor),
                        null,
                        2f,
                        ColorUtils2.toHexString(themeColors.placeColor),
                        null,
                        null
                    )

                is MapStyleState.Enabled -> PlaceStyle(
                        null,
                        IndoorMapImage.ResourceImage.AvailableSpaceImage.imageName,
                        null,
                        null,
                        null,
                        ColorUtils2.normalizeHexColor(resources.getString(R2.ColorIds.colorHint)),
                        null,
                        2f,
                        null,
                        0f,
                        IndoorMapImage.ResourceImage.AvailablePatternImage.imageName
                    )

                // Passes only ten arguments: the sixth is left null, the place color goes in the
                // ninth slot and the tenth is 1f.
                DefaultStyle -> {
                    val selectedColor = ColorUtils2.toHexString(themeColors.placeColor)
                    PlaceStyle(
                        null,
                        IndoorMapImage.ResourceImage.AvailableAndSelectedSpaceCheckmarkImage.imageName,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        selectedColor,
                        1f
                    )
                }

                // Matches PlainStyle except for the image name, with the place color in the sixth
                // slot and the text resource color in the ninth.
                ColorizedStyle -> {
                    val textColor = ColorUtils2.normalizeHexColor(resources.getString(R2.ColorIds.colorText))
                    val fillColor = ColorUtils2.toHexString(themeColors.placeColor)
                    PlaceStyle(
                        null,
                        IndoorMapImage.ResourceImage.AvailableSpaceImage.imageName,
                        null,
                        null,
                        null,
                        fillColor,
                        1f,
                        2f,
                        textColor,
                        null
                    )
                }

                PlainStyle -> {
                    val textColor = ColorUtils2.normalizeHexColor(resources.getString(R2.ColorIds.colorText))
                    val fillColor = ColorUtils2.toHexString(themeColors.placeColor)
                    PlaceStyle(
                        null,
                        IndoorMapImage.ResourceImage.AvailableAndSelectedSpaceCheckmarkImage.imageName,
                        null,
                        null,
                        null,
                        fillColor,
                        1f,
                        2f,
                        textColor,
                        null
                    )
                }
            }
        )
    }
}
