/*
 * Holds a size in density-independent pixels and converts it to pixels once, reusing that result
 * afterwards.
 */
package app.dimension

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.Dimension
import app.icons.DimensionConverter

/**
 * Represents a dimension as DIs
 * @see [fromDp function][Dimension2.fromDp]
 */
class DpDimension(
    @SuppressLint("SupportAnnotationUsage") @param:Dimension(unit = Dimension.DP) private val dp: Number
) : Dimension2() {
    /**
     * Null until the first toPixels call; later calls return it even when given different
     * Resources.
     */
    private var cachedPixels: Int? = null

    override fun toPixels(res: Resources): Int {
        return cachedPixels ?: DimensionConverter.dpToPx(res, dp).also { cachedPixels = it }
    }
}
