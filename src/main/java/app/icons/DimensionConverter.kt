/*
 * Converts dp to pixels by display density, truncating: at density 1.5, 10 dp gives 15 and 3 dp
 * gives 4.
 */
package app.icons

import android.content.res.Resources
import android.util.TypedValue

object DimensionConverter {
  @JvmStatic
  fun dpToPx(res: Resources, dp: Number): Int {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics
    ).toInt()
  }
}
