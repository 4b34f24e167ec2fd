package imageannotation

import android.content.Context
import app.res.R

/**
 * Utility class that provides mapping between annotation item attributes and user-friendly localized names.
 * This is primarily used for accessibility purposes to make sure that screen reader software can relay these
 * items in their meaningful text representation instead of coordinates/colors etc.
 */
class ColorNames {
    /**
     * The mappings are built on every call, and the localized strings are read from the given
     * context each time.
     */
    companion object {
        /**
         * Provides the readable name for a [colorInt]
         * @param context Context instance to be used for resource loading.
         * @return The string name for this color.
         */
        fun colorName(colorInt: Int?, context: Context): String =
            mapOf(
                android.graphics.Color.parseColor("#FE3838") to context.getString(R.string.color_red),
                android.graphics.Color.parseColor("#FEC400") to context.getString(R.string.color_yellow),
                android.graphics.Color.parseColor("#00E676") to context.getString(R.string.color_green),
                android.graphics.Color.parseColor("#00AFFE") to context.getString(R.string.color_blue),
                android.graphics.Color.parseColor("#D500FA") to context.getString(R.string.color_purple),
                android.graphics.Color.parseColor("#FFFFFF") to context.getString(R.string.color_white),
                android.graphics.Color.parseColor("#000000") to context.getString(R.string.color_black),
            )[colorInt] ?: context.getString(R.string.color_custom)

        /**
         * Provides the readable name of a brush size [brushSize]
         * @param context Context instance to be used for resource loading.
         * @return The string name for this size.
         */
        fun brushSizeName(brushSize: Float?, context: Context): String =
            mapOf(
                4f to context.getString(R.string.brush_size_small),
                8f to context.getString(R.string.brush_size_medium),
                16f to context.getString(R.string.brush_size_large),
                24f to context.getString(R.string.brush_size_xlarge),
                40f to context.getString(R.string.brush_size_xxlarge)
            )[brushSize] ?: context.getString(R.string.brush_size_custom)
    }
}
