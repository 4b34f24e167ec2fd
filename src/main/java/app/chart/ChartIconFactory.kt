package app.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.DrawableCompat
import app.res.R2.ResourceIdsExtra
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.clp.chart.ReportType

/**
 * Factory class responsible for creating chart icon drawables and shaders.
 *
 * This factory handles drawing vector icons to both dark and light mode
 * and supports creating BitmapShaders for pattern-filled series.
 */
class ChartIconFactory(
    private val context: Context,
    private val isFilterPattern: Boolean = false,
    private val isDarkTheme: Boolean = false
) {

    companion object

    /**
     * Converts an index to a bitmap for use in shaders or drawables.
     */
    private fun getBitmapForIndex(index: Int): Bitmap {
        val iconRes = resolveIconResForMode(index)
        return renderDrawableToBitmap(context, iconRes)
    }

    private fun renderDrawableToBitmap(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId) as Drawable
        // The bitmap takes the drawable's intrinsic size, so the drawable needs a fixed intrinsic
        // width and height.
        val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Resolves the dark-mode filter pattern resource ID.
     */
    private fun getFilterDarkIconRes(index: Int): Int = when (index) {
        1 -> ResourceIdsExtra.pattern_filter_dark_1
        2 -> ResourceIdsExtra.pattern_filter_dark_2
        3 -> ResourceIdsExtra.pattern_filter_dark_3
        4 -> ResourceIdsExtra.pattern_filter_dark_4
        5 -> ResourceIdsExtra.pattern_filter_dark_5
        6 -> ResourceIdsExtra.pattern_filter_dark_6
        7 -> ResourceIdsExtra.pattern_filter_dark_7
        8 -> ResourceIdsExtra.pattern_filter_dark_8
        9 -> ResourceIdsExtra.pattern_filter_dark_9
        10 -> ResourceIdsExtra.pattern_filter_dark_10
        else -> ResourceIdsExtra.pattern_filter_dark_1
    }

    /**
     * Resolves the dark-mode resource ID.
     */
    private fun getDarkIconRes(index: Int): Int = when (index) {
        1 -> ResourceIdsExtra.pattern_dark_1
        2 -> ResourceIdsExtra.pattern_dark_2
        3 -> ResourceIdsExtra.pattern_dark_3
        4 -> ResourceIdsExtra.pattern_dark_4
        5 -> ResourceIdsExtra.pattern_dark_5
        6 -> ResourceIdsExtra.pattern_dark_6
        7 -> ResourceIdsExtra.pattern_dark_7
        8 -> ResourceIdsExtra.pattern_dark_8
        9 -> ResourceIdsExtra.pattern_dark_9
        10 -> ResourceIdsExtra.pattern_dark_10
        else -> ResourceIdsExtra.pattern_dark_1
    }

    /**
     * Resolves the filter pattern resource ID for the current theme.
     */
    private fun resolveFilterIconRes(index: Int): Int = if (isDarkTheme) {
        getFilterDarkIconRes(index)
    } else {
        getFilterLightIconRes(index)
    }

    /**
     * Resolves the light-mode filter pattern resource ID.
     */
    private fun getFilterLightIconRes(index: Int): Int = when (index) {
        1 -> ResourceIdsExtra.pattern_filter_light_1
        2 -> ResourceIdsExtra.pattern_filter_light_2
        3 -> ResourceIdsExtra.pattern_filter_light_3
        4 -> ResourceIdsExtra.pattern_filter_light_4
        5 -> ResourceIdsExtra.pattern_filter_light_5
        6 -> ResourceIdsExtra.pattern_filter_light_6
        7 -> ResourceIdsExtra.pattern_filter_light_7
        8 -> ResourceIdsExtra.pattern_filter_light_8
        9 -> ResourceIdsExtra.pattern_filter_light_9
        10 -> ResourceIdsExtra.pattern_filter_light_10
        else -> ResourceIdsExtra.pattern_filter_light_1
    }

    /**
     * Resolves the light-mode resource ID.
     */
    private fun getLightIconRes(index: Int): Int = when (index) {
        1 -> ResourceIdsExtra.pattern_light_1
        2 -> ResourceIdsExtra.pattern_light_2
        3 -> ResourceIdsExtra.pattern_light_3
        4 -> ResourceIdsExtra.pattern_light_4
        5 -> ResourceIdsExtra.pattern_light_5
        6 -> ResourceIdsExtra.pattern_light_6
        7 -> ResourceIdsExtra.pattern_light_7
        8 -> ResourceIdsExtra.pattern_light_8
        9 -> ResourceIdsExtra.pattern_light_9
        10 -> ResourceIdsExtra.pattern_light_10
        else -> ResourceIdsExtra.pattern_light_1
    }

    /**
     * Resolves the resource ID based on index.
     */
    private fun resolveIconRes(index: Int): Int = if (isDarkTheme) {
        getDarkIconRes(index)
    } else {
        getLightIconRes(index)
    }

    /**
     * Wraps indices above 10 into the range of available drawables.
     */
    private fun wrapIndex(index: Int): Int = if (index > 10) (index - 1) % 10 + 1 else index

    /**
     * Creates a tiled drawable for using as a series fill.
     *
     * The drawable will tile the symbol pattern across the view bounds.
     *
     * @param index The icon index (1-10), will wrap around if out of range
     * @return BitmapDrawable with REPEAT tile modes
     */
    fun createTiledDrawable(index: Int): BitmapDrawable {
        val bitmap = getBitmapForIndex(wrapIndex(index))
        return BitmapDrawable(context.resources, bitmap).apply {
            tileModeX = Shader.TileMode.REPEAT
            tileModeY = Shader.TileMode.REPEAT
        }
    }

    /**
     * Resolves the resource ID based on current mode (filter or normal).
     */
    private fun resolveIconResForMode(index: Int): Int = if (isFilterPattern) {
        resolveFilterIconRes(index)
    } else {
        resolveIconRes(index)
    }

    /**
     * Creates a tiled bitmap shader for the given icon.
     *
     * @param index The icon index (1-10), will wrap around if out of range
     * @return BitmapShader configured with REPEAT tile modes
     */
    fun createBitmapShader(index: Int): BitmapShader {
        val bitmap = getBitmapForIndex(wrapIndex(index))
        return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    /**
     * Gets the icon resource ID without loading the drawable.
     *
     * @param index The icon index (1-10), will wrap around if out of range
     * @return The drawable resource ID
     */
    fun getIconResId(index: Int): Int = resolveIconResForMode(wrapIndex(index))

    /**
     * Creates a standard (non-tiled) drawable for the given icon.
     *
     * @param index The icon index (1-10), will wrap around if out of range
     * @return BitmapDrawable for the icon
     */
    fun createDrawable(index: Int): BitmapDrawable {
        val bitmap = getBitmapForIndex(wrapIndex(index))
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Creates a drawable or shader for the chart type.
     *
     * For pie charts: Returns a BitmapShader for pattern fills
     * For other types: Returns a tiled BitmapDrawable for pattern fills
     *
     * @param chartType The chart type (Pie uses BitmapShader, others use tiled drawable)
     * @param themeColors Optional theme colors for tinting (can be null)
     * @return Either a BitmapShader for pie or BitmapDrawable for other types
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createChartDrawable(
        chartType: ReportType,
        themeColors: ThemeColors?
    ): T {
        // This ignores the index and filter mode and always uses the single chart pattern for the
        // current theme.
        var bitmap = renderDrawableToBitmap(context, getChartIconRes())

        themeColors?.let {
            // The tinted drawable is drawn into a new bitmap, which is the one returned below.
            val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
            DrawableCompat.setTint(bitmapDrawable, it.patternTintColor())
            val tinted = createBitmap(bitmap.width, bitmap.height)
            bitmapDrawable.setBounds(0, 0, tinted.width, tinted.height)
            bitmapDrawable.draw(Canvas(tinted))
            bitmap = tinted
        }

        // The caller picks T and it must match the chart type: BitmapShader for Pie and
        // BitmapDrawable for every other type, or the cast fails at the call site.
        return if (chartType == ReportType.Pie) {
            // Pie chart: Use BitmapShader
            BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) as T
        } else {
            val drawable = BitmapDrawable(context.resources, bitmap)
            drawable.tileModeX = Shader.TileMode.REPEAT
            drawable.tileModeY = Shader.TileMode.REPEAT
            drawable as T
        }
    }

    /**
     * Gets the appropriate chart drawable resource ID based on theme.
     */
    private fun getChartIconRes(): Int = if (isDarkTheme) {
        ResourceIdsExtra.chart_pattern_dark
    } else {
        ResourceIdsExtra.chart_pattern_light
    }
}
