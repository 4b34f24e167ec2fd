package app.chart.line

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

/**
 * Line data that leaves data sets which are not visible out of the min/max calculation,
 * so the axis ranges only follow the visible data sets.
 */
class VisibleLineData(
    val lineDataSets: List<com.github.mikephil.charting.data.LineDataSet>,
) : LineData(lineDataSets) {

    /**
     * Recalculates the minimum and maximum values of the data.
     * Only considers data sets that are currently visible.
     */
    override fun calcMinMax() {
        // Without data sets the previous bounds stay as they are.
        val visibleSets = mDataSets?.filter { it.isVisible } ?: return

        // Bounds start inverted so the first visible set replaces them; with no visible sets they
        // remain at these sentinels.
        mYMax = -Float.MAX_VALUE
        mYMin = Float.MAX_VALUE
        mXMax = -Float.MAX_VALUE
        mXMin = Float.MAX_VALUE

        // Folds each visible set into the overall bounds.
        visibleSets.forEach { ds -> calcMinMax(ds) }

        // Per-axis bounds are reset separately and stay at sentinels when no visible set uses that
        // axis.
        mLeftAxisMax = -Float.MAX_VALUE
        mLeftAxisMin = Float.MAX_VALUE
        mRightAxisMax = -Float.MAX_VALUE
        mRightAxisMin = Float.MAX_VALUE

        (getFirstLeft(visibleSets) as com.github.mikephil.charting.interfaces.datasets.IDataSet<*>?)?.let { leftMost ->
            mLeftAxisMax = leftMost.yMax
            mLeftAxisMin = leftMost.yMin

            // Only sets on the left axis widen the left bounds, seeded from the set getFirstLeft returned.
            for (dataSet in visibleSets) {
                if (dataSet.axisDependency == YAxis.AxisDependency.LEFT) {
                    if (dataSet.yMin < mLeftAxisMin) {
                        mLeftAxisMin = dataSet.yMin
                    }
                    if (dataSet.yMax > mLeftAxisMax) {
                        mLeftAxisMax = dataSet.yMax
                    }
                }
            }
        }

        (getFirstRight(visibleSets) as com.github.mikephil.charting.interfaces.datasets.IDataSet<*>?)?.let { rightMost ->
            mRightAxisMax = rightMost.yMax
            mRightAxisMin = rightMost.yMin

            // Same as the left axis, but for sets on the right axis.
            for (dataSet in visibleSets) {
                if (dataSet.axisDependency == YAxis.AxisDependency.RIGHT) {
                    if (dataSet.yMin < mRightAxisMin) {
                        mRightAxisMin = dataSet.yMin
                    }
                    if (dataSet.yMax > mRightAxisMax) {
                        mRightAxisMax = dataSet.yMax
                    }
                }
            }
        }
    }
}
