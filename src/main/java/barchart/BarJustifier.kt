/*
 * Computes justified x positions for bars. computeJustifiedOffsets turns a mode into a start and a
 * per-index spacer, and computeBarX applies them. setBarPositions writes the result into each
 * entry, while BarXAxisRenderer reuses the same pair to place labels.
 */
package barchart

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

object BarJustifier {

    fun computeBarX(
        start: Float,
        index: Int,
        barWidthHalf: Float,
        spacer: Float,
    ): Float {
        // Each index advances one unit plus the spacer, e.g. start -0.5, index 2, half width 0.4
        // and spacer 0.1 give 2.1.
        return start + barWidthHalf + index + (spacer * index);
    }

    fun computeJustifiedOffsets(justifyContent: Int, size: Int, barWidthHalf: Float, offset: Float): Pair<Float, Float> = run {
        when (justifyContent) {
            0 -> {
                -.5f to 0f;
            }

            1 -> {
                offset - barWidthHalf to 0f;
            }

            3 -> {
                var spacer = -.5f;
                val group = if (size > 1) {
                    // e.g. offset 0.2 shared over 5 entries is 0.05 per gap; one entry gets 0
                    // instead of a division by zero.
                    offset / (size - 1);
                }
                else {
                    0f
                };
                spacer to group;
            }

            else -> {
                -barWidthHalf to 0f;
            }
        }
    }

    fun setBarPositions(
        dataSet: IBarDataSet,
        justifyContent: Int, barDataProvider: BarDataProvider,
    ) {

        val setCount = dataSet.entryCount;
        // Sets with zero or one entry keep their x values.
        if (setCount > 1) {

            for (i in 0 until dataSet.entryCount) {
                val entry = dataSet.getEntryForIndex(i);

                val barData = barDataProvider.barData;
                val barWidth = barData.barWidth / 2f;
                val barSpace = 1f - barData.barWidth;

                val (spacer, groupWidth) = computeJustifiedOffsets(
                    justifyContent, setCount, barWidth, barSpace,
                );
                val x = computeBarX(spacer, i, barWidth, groupWidth);

                entry.x = x;
            }
        }

    }

}
