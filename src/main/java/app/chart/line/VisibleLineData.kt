package app.chart.line

/**
 * Line data that leaves data sets which are not visible out of the min/max calculation,
 * so the axis ranges only follow the visible data sets.
 */
class VisibleLineData(
    val lineDataSets: List<com.github.mikephil.charting.data.LineDataSet>,
) : z2.l(lineDataSets) {

    /**
     * Recalculates the minimum and maximum values of the data.
     * Only considers data sets that are currently visible.
     */
    override fun b() {
        // Without data sets the previous bounds stay as they are.
        val visibleSets = i_3?.filter { it.isVisible } ?: return

        // Bounds start inverted so the first visible set replaces them; with no visible sets they
        // remain at these sentinels.
        a = -Float.MAX_VALUE
        b = Float.MAX_VALUE
        c = -Float.MAX_VALUE
        d = Float.MAX_VALUE

        // Folds each visible set into the overall bounds.
        visibleSets.forEach { ds -> c(ds) }

        // Per-axis bounds are reset separately and stay at sentinels when no visible set uses that
        // axis.
        e = -Float.MAX_VALUE
        f = Float.MAX_VALUE
        g = -Float.MAX_VALUE
        h = Float.MAX_VALUE

        (k(visibleSets) as com.github.mikephil.charting.interfaces.datasets.IDataSet?)?.let { leftMost ->
            e = leftMost.d()
            f = leftMost.l()

            // Only sets on the left axis widen the left bounds, seeded from the set k returned.
            for (dataSet in visibleSets) {
                if (dataSet.K() == y2.i.a_2.LEFT) {
                    if (dataSet.l() < f) {
                        f = dataSet.l()
                    }
                    if (dataSet.d() > e) {
                        e = dataSet.d()
                    }
                }
            }
        }

        (l(visibleSets) as com.github.mikephil.charting.interfaces.datasets.IDataSet?)?.let { rightMost ->
            g = rightMost.d()
            h = rightMost.l()

            // Same as the left axis, but for sets on the right axis.
            for (dataSet in visibleSets) {
                if (dataSet.K() == y2.i.a_2.RIGHT) {
                    if (dataSet.l() < h) {
                        h = dataSet.l()
                    }
                    if (dataSet.d() > g) {
                        g = dataSet.d()
                    }
                }
            }
        }
    }
}
