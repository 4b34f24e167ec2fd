/*
 * Converts dp to pixels at the density of the Resources passed in.
 */
package com.zennetec.nowchat.utilities

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Unit conversions for views.
 */
object DisplayUtils {
    /**
     * Example: 8 dp at density 2.625 gives 21 px after rounding.
     */
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
}
