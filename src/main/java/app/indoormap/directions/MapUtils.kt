package app.indoormap.directions

import android.graphics.Color
import app.map.MapController
import app.map.MapView2
import kotlin.math.roundToInt

object MapUtils {

    /**
     * Also unusable when mapView is null, since a null isDestroyed is not false.
     */
    fun isMapUnusable(mapView: MapView2?, mapboxMap: MapController?): Boolean =
        mapboxMap?.getMap() == null || mapView?.isDestroyed() != false

    /** Scale the alpha channel of an ARGB color by [factor], capped at 255. RGB bytes preserved. */
    fun scaleAlpha(color: Int, factor: Float): Int {
        // A factor above 1 can overflow the byte, so the result is capped; e.g. alpha 200 times
        // 1.5 rounds to 300 and becomes 255.
        val a = minOf((Color.alpha(color) * factor).roundToInt(), 255)
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }
}
