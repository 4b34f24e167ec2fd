package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import logging.AppLogger

/**
 * Helpful stand-alone color calculations, parsers, and drawable tinting helpers
 */
object ColorUtils2 {

    /**
     * Get the same color, with a different opacity
     * @param color The input color
     * @param percentOpacity Opacity ranging from 0 to 1, where 1 means fully opaque (no change to input color) and 0 means fully transparent
     */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, percentOpacity: Float): Int {
        // The input alpha is discarded. For example, 0.5 gives 127.5, which rounds to 128.
        return Color.argb(
            (percentOpacity * 255f).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    @JvmStatic
    fun toHexStringWithAlpha(color: Int) : String {
        // Always 8 hex digits, alpha first. For example, 0xFF112233 gives "#FF112233".
        return String.format("#%08X", (0xFFFFFFFF and color.toLong()))
    }

    @JvmStatic
    fun toHexString(color: Int) : String {
        // The mask drops the alpha. For example, 0x80112233 gives "#112233".
        return String.format("#%06X", (0xFFFFFF and color))
    }

    /**
     * Normalizes a #RRGGBB or #AARRGGBB color code to #RRGGBB, dropping the alpha; other formats give null
     */

    @JvmStatic
    fun normalizeHexColor(colorCode: String?): String? {
        // Only the length and the leading '#' are checked. The hex digits are not validated.
        if (colorCode != null && colorCode.length == 7 && colorCode.startsWith("#")) {
            return colorCode
        }
        if (colorCode != null && colorCode.length == 9 && colorCode.startsWith("#")) {
            // Skips "#" and the two alpha digits. For example, "#80112233" gives "#112233".
            return "#${colorCode.substring(3)}"
        }
        return null
    }

    /**
     * Return a [Drawable] from resource, tinted with @param tintColor
     *
     * TIP: Use this in a BindingAdapter
     */
    @JvmStatic
    fun getTintedDrawable(context: Context?, @DrawableRes drawableResource: Int, @ColorInt tintColor: Int): Drawable? {
        // Null when the context is null or the resource cannot be loaded.
        return context?.let { ctx ->
            ContextCompat.getDrawable(ctx, drawableResource)?.let{
                it.setTint(tintColor)
                it
            }
        }
    }

    /**
     *  Counterpart of [getTintedDrawable] with a Drawable instead of a Drawable Resource
     */
    @JvmStatic
    fun tintDrawable(existingDrawable: Drawable, @ColorInt tintColor: Int) : Drawable {
        // Tints the given instance in place and returns that same instance.
        existingDrawable.setTint(tintColor)
        return existingDrawable
    }

    /**
     * Parses [color], a string representing a color in #RRGGBB or #AARRGGBB hexadecimal color format. If the color does not parse successfully,
     * [defaultColor] will be returned.
     */
    /**
     * Get the same color with its brightness (HSV value) scaled by factor, keeping its alpha
     * @param factor 1 keeps the color, 0 gives black
     */
    @JvmStatic
    @ColorInt
    fun adjustBrightness(@ColorInt color: Int, factor: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = (hsv[2] * factor).coerceIn(0f, 1f)
        return Color.HSVToColor(Color.alpha(color), hsv)
    }

    @JvmStatic
    @ColorInt
    fun parseColorOrDefault(color: String?, @ColorInt defaultColor : Int) : Int {
        if (color.isNullOrEmpty()) {
            return defaultColor
        } else {
            try {
                // Color.parseColor also accepts some color names such as "red". Unknown formats
                // throw IllegalArgumentException, which is caught here.
                return Color.parseColor(color)
            } catch (e: RuntimeException) {
                AppLogger.e(e, "Illegal background color: %s", color)
                return defaultColor
            }
        }
    }
}
