package app.visualization

import com.github.mikephil.charting.interfaces.datasets.IDataSet

/**
 * Pairs the chart's list of data sets with their nowMetadata.
 */
data class NowChartData(val dataSetList: List<IDataSet<*>>, val nowMetadata: NowMetadata?)
