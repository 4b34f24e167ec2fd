package app.visualization

import com.github.mikephil.charting.interfaces.datasets.IDataSet as e_2

/**
 * Pairs the chart's list of data sets with their nowMetadata.
 */
data class NowChartData(val dataSetList: List<e_2<*>>, val nowMetadata: NowMetadata?)
