package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * A dp value in pixels for the given resources' density, rounded to the nearest pixel.
 */
fun Float.toPx(resources: Resources): Int = (this * resources.displayMetrics.density).roundToInt()
