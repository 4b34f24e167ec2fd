package app.dimension

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.Dimension

/**
 * Represents a dimension which can vary based on how it was defined
 */
sealed class Dimension2 {
    /**
     * Provides the dimension from the Resources
     * @param res the Resources instance to retrieve the dimension
     * @return the dimension in pixels
     */
    abstract fun toPixels(res: Resources): Int

    companion object {
        /**
         * Created once when the companion loads, so every caller shares one instance and its pixel
         * cache.
         */
        @JvmField
        val TWENTY_FOUR_DP = fromDp(24.0f)
        @JvmField
        val ONE_DP = fromDp(1.0f)

        /**
         * Creates a dimension from DIs
         * @param dp the DIP measurements
         * @return the dimension for the given DIP
         */
        @SuppressLint("SupportAnnotationUsage")
        fun fromDp(@Dimension(unit = Dimension.DP) dp: Number): Dimension2 {
            // Any Number is accepted; the conversion to pixels happens later, in
            // DpDimension.toPixels.
            return DpDimension(dp)
        }
    }
}
