package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import app.upload2.Identifiable
import app.upload2.writeEnum
import com.google.gson.annotations.SerializedName

open class TimeSeriesReportModel :
    ChartReportModel,
    Identifiable {
    @SerializedName("accessibilityTableCaption")
    var reportName: String = ""

    @SerializedName("chartTitle")
    var chartTitle: String = ""

    @SerializedName("seriesConfig")
    var seriesConfig: Map<String, DataSeriesConfig> = mutableMapOf()

    @SerializedName("seriesData")
    var seriesData: List<Map<String, String>> = mutableListOf()

    @SerializedName("showChartTitle")
    var showChartTitle: String = ""

    @SerializedName("navigationUrls")
    var navigationUrls: List<ChartNavigationUri> = mutableListOf()

    @SerializedName("formattersConfig")
    var formattersConfig: FormattersConfig? = null

    @SerializedName("yAxisConfig")
    var yAxisConfig: YAxisConfig? = null

    constructor()

    constructor(
        reportName: String,
        chartTitle: String,
        yAxisConfig: YAxisConfig?,
        seriesConfig: Map<String, DataSeriesConfig>,
        formattersConfig: FormattersConfig?,
        seriesData: List<Map<String, String>>,
    ) {
        this.reportName = reportName
        this.chartTitle = chartTitle
        this.yAxisConfig = yAxisConfig
        this.seriesConfig = seriesConfig
        this.formattersConfig = formattersConfig
        this.seriesData = seriesData
    }

    init {
        reportType = ReportType.TimeSeries
    }

    /**
     * Reads must follow the order of writeToParcel: base fields, report type name, names,
     * formatters, series config, series data, y axis, showChartTitle.
     */
    constructor(source: Parcel) : super(source) {
        val typeName = source.readString()
        // An unknown or null type name falls back to TimeSeries instead of failing.
        val type = typeName?.let { name -> ReportType::class.java.enumConstants?.firstOrNull { it.name == name } }
        reportType = type ?: ReportType.TimeSeries
        reportName = source.readString().orEmpty()
        chartTitle = source.readString().orEmpty()
        formattersConfig = source.readParcelable(FormattersConfig::class.java.classLoader)
        // Reads into the map already held by seriesConfig, which is the mutable map from its
        // initializer at this point.
        source.readMap(seriesConfig, DataSeriesConfig::class.java.classLoader)
        // Reads the list written by writeToParcel with writeList.
        seriesData = CREATOR.readSeriesData(source)
        yAxisConfig = source.readParcelable(YAxisConfig::class.java.classLoader)
        showChartTitle = source.readString().orEmpty()
    }

    protected fun getDataSeriesKeys(): List<String> = seriesConfig.keys.toList()
    private fun getDataSourceCount(): Int = seriesConfig.size

    open val categories: List<ChartCategory> get() {
        val categories: MutableList<ChartCategory> = mutableListOf()
        val configList = seriesConfig.values.toList()
        val keysList = seriesConfig.keys.toList()

        // Relies on values and keys of the same map listing entries in one order, so index i pairs
        // a key with its own config.
        configList.indices.forEach {
            categories.add(
                ChartCategory(
                    it,
                    configList[it].label,
                    keysList[it],
                    configList[it].color,
                ),
            )
        }
        return categories
    }

    override val charTitle: String get() = if (chartTitle.isNotEmpty()) chartTitle else reportName

    override val chartTypeDisplayName: String
        get() = DISPLAY_NAME

    override val name: String get() = reportName

    /**
     * Builds the entries of the data series at [dataSourceIndex], one per series data row.
     * A missing or empty value is reported as "0".
     */

    open fun getSeriesByDataSourceIndex(dataSourceIndex: Int): List<DataSeriesEntry> {
        val series = mutableListOf<DataSeriesEntry>()
        // Throws when dataSourceIndex is outside the configured series.
        val dataSeriesKey =
            getDataSeriesKeys()[dataSourceIndex]
        val config = seriesConfig[dataSeriesKey]
        val yAxisKey = config?.y
        seriesData.indices.forEach { xAxisIndex ->
            val data = seriesData[xAxisIndex]
            // A series with no y key, or a row without that key, counts as a missing value.
            val yData = if (yAxisKey != null && data.containsKey(yAxisKey)) data.getValue(yAxisKey) else null
            val result =
                if (yData.isNullOrEmpty()) {
                    series.add(
                        DataSeriesEntry(
                            dataSourceIndex,
                            data.getValue("x"),
                            getXLabel(xAxisIndex) ?: "",
                            "0",
                            dataSeriesKey,
                        ),
                    )
                } else {
                    series.add(
                        DataSeriesEntry(
                            dataSourceIndex,
                            data.getValue("x"),
                            getXLabel(xAxisIndex) ?: "",
                            yData,
                            dataSeriesKey,
                        ),
                    )
                }
            result
        }
        return series
    }

    open val xLabels: List<String>
        /**
         * This property is used to get the labels of the x axis.
         * If the formatters config is not null, it returns the x labels from the formatters config.
         * If it is null, it returns an empty list.
         */
        get() = formattersConfig?.xLabels ?: listOf()

    /**
     * Returns null past the end of xLabels; callers above turn that into an empty display value.
     */
    fun getXLabel(xAxisIndex: Int): String? = if (xAxisIndex < xLabels.size) xLabels[xAxisIndex] else null

    // Empty when the key is unknown, null when its config has no label.
    fun getXLabel(dataSeriesKey: String): String? =
        if (seriesConfig.containsKey(dataSeriesKey)) {
            seriesConfig[dataSeriesKey]?.label
        } else {
            ""
        }

    val dataSourcesConfig: List<DataSeriesConfig>
        get() = seriesConfig.values.toList()

    val dataSetsCounts: List<Double>
        /**
         * This property is used to get the data counts of the chart.
         * It sums the values of each data series and returns the sums as a list.
         */

        get() {
            val resultsList: MutableList<Double> = mutableListOf()
            // One sum per series, in key order. For rows {"y1": "2"} and {"y1": "3.5"} and a
            // series whose y key is "y1", the sum is 5.5; values that do not parse as numbers are
            // skipped.
            seriesConfig.keys.map { key ->
                var sum = 0.0
                seriesData.map { value ->
                    seriesConfig[key]?.y?.let {
                        value[it]?.toDoubleOrNull()?.let {
                            sum += it
                        }
                    }
                }
                resultsList.add(sum)
            }
            return resultsList
        }

    fun getDataSeriesLabel(dataSourceIndex: Int): String {
        val dataSeriesKey = getDataSeriesKeys()[dataSourceIndex]
        return seriesConfig[dataSeriesKey]?.label.orEmpty()
    }

    fun getDataSeriesType(dataSourceIndex: Int): DataSeriesType {
        val dataSeriesKey = getDataSeriesKeys()[dataSourceIndex]
        return seriesConfig[dataSeriesKey]?.types?.firstOrNull() ?: DataSeriesType.Line
    }

    /**
     * Unlike the index lookups above, this returns null past the end instead of throwing. A
     * negative index still throws.
     */
    fun getDataSetKey(dataSetIndex: Int): String? =
        if (dataSetIndex < seriesConfig.keys.size) {
            seriesConfig.keys.toList()[dataSetIndex]
        } else {
            null
        }
    val ytitle
        /**
         * This property is used to get the title of the y axis.
         * It returns the title of the y axis or null if it is not set.
         */

        get() = yAxisConfig?.yConfiguration?.title

    // True when more than one data series is configured.
    val isMultiLine: Boolean
        get() = getDataSourceCount() > 1
    val isNegativeValueExists: Boolean
        /**
         * This property is used to check if there are negative values in the series data.
         * It iterates through the series data and checks if any of the values are negative.
         * If it finds a negative value, it returns true, otherwise it returns false.
         */

        get() {
            seriesData.forEach { data ->
                if (data.values.any { (it.toFloatOrNull() ?: 0F) < 0F }) {
                    return true
                }
            }
            return false
        }

    /**
     * Every value other than "never", including the empty default, shows the title.
     */
    fun toShowChartTitle(): Boolean = showChartTitle != "never"

    fun getTableName(dataSetIndex: Int): String {
        val dataSeriesKey = getDataSeriesKeys()[dataSetIndex]
        return seriesConfig[dataSeriesKey]?.tableName.orEmpty()
    }

    fun getAggregateFunction(dataSetIndex: Int): String {
        val dataSeriesKey = getDataSeriesKeys()[dataSetIndex]
        return seriesConfig[dataSeriesKey]?.aggregateFunction.orEmpty()
    }

    val drilldownUrl: String
        /**
         * This property is used to get the drilldown URL for the chart.
         * It constructs the URL based on the table name and the filter query from the first series config.
         * If the navigation URLs contain a non-empty "drilldown" URL, that one is returned instead.
         */

        get() {
            val firstSeriesConfig by lazy { this.firstSeriesConfig }
            // List URL built from the first series config
            val originalUrl by lazy { "${firstSeriesConfig.tableName}_list.do?sysparm_query=${firstSeriesConfig.filterQuery}" }
            // A drilldown entry with an empty url falls back to the list URL built from the first
            // series.
            return navigationUrls?.firstOrNull { navigationURI ->
                navigationURI.type == "drilldown"
            }?.url?.takeIf {
                it.isNotEmpty()
            } ?: originalUrl
        }

    /**
     * This property is used to get the first series config of the chart.
     * It is used to get the first series config from the seriesConfig map.
     */

    val firstSeriesConfig: DataSeriesConfig
        get() = seriesConfig.values.first()
    val firstAggregateQueries: String
        get() = firstSeriesConfig
            .aggregateQueries
            .values
            .first()

    override val id: String get() = chartReportId

    /**
     * showChartTitle is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) {
            return false
        }
        if (other !is TimeSeriesReportModel) {
            return false
        }
        if (reportName != other.reportName) {
            return false
        }
        if (chartTitle != other.chartTitle) {
            return false
        }
        if (seriesConfig != other.seriesConfig) {
            return false
        }
        if (formattersConfig != other.formattersConfig) {
            return false
        }
        if (seriesData != other.seriesData) {
            return false
        }
        if (yAxisConfig?.yConfiguration != other.yAxisConfig?.yConfiguration) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + reportName.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + (yAxisConfig?.yConfiguration.hashCode())
        result = 31 * result + seriesConfig.hashCode()
        result = 31 * result + (formattersConfig.hashCode())
        result = 31 * result + seriesData.hashCode()
        return result
    }

    /**
     * True only when there are no series data rows; an empty seriesConfig alone does not make the
     * model empty.
     */
    override val isEmpty: Boolean get() = !seriesData.isNotEmpty()

    override fun update(other: ChartReportModel) {
        super.update(other)
        (other as? TimeSeriesReportModel)?.let {
            reportName = it.reportName
            chartTitle = it.chartTitle
            yAxisConfig = it.yAxisConfig
            seriesConfig = it.seriesConfig
            formattersConfig = it.formattersConfig
            seriesData = it.seriesData
            showChartTitle = it.showChartTitle
            navigationUrls = it.navigationUrls
        }
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        super.writeToParcel(dest, flags)
        // Written by enum and read back by name in the parcel constructor, so the two must agree
        // on the format.
        dest.writeEnum(reportType)
        dest.writeString(reportName)
        dest.writeString(chartTitle)
        dest.writeParcelable(formattersConfig, flags)
        // The order of these writes is the read order of the parcel constructor; change both
        // together.
        dest.writeMap(seriesConfig)
        dest.writeList(seriesData)
        dest.writeParcelable(yAxisConfig, flags)
        dest.writeString(showChartTitle)
    }

    val colors: List<String?>
        get() = seriesConfig.map { entry ->
            entry.value.color
        }

    companion object CREATOR : Parcelable.Creator<TimeSeriesReportModel> {
        override fun createFromParcel(parcel: Parcel): TimeSeriesReportModel = TimeSeriesReportModel(parcel)

        override fun newArray(size: Int): Array<TimeSeriesReportModel?> = arrayOfNulls(size)

        private fun readSeriesData(parcel: Parcel): List<Map<String, String>> {
            val result: MutableList<Map<String, String>> = ArrayList()
            parcel.readList(result, Map::class.java.classLoader)
            return result
        }

        const val DISPLAY_NAME = "Time series"
    }
}
