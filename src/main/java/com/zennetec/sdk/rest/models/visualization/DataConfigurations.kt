/*
 * Holds one metric's data settings as a Gson-mapped model. The metric id, aggregate field and
 * aggregate function come through the constructor. Every other setting is a nullable mutable
 * property that starts as null, except dataCategory, which starts as the SIMPLE category string. A
 * data class builds equals, hashCode, toString and copy from its constructor values only, so two
 * instances that differ just in body properties compare equal, and copy() would drop those
 * properties. clone() closes that gap: it builds a new instance from the constructor values, then
 * the private copyFrom carries every body property across.
 */
package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName

data class DataConfigurations(
    @SerializedName("metricId") val metricId: String,
    @SerializedName("aggregateField") val aggregateField: String?,
    @SerializedName("aggregateFunction") val aggregateFunction: String?
) {

    @SerializedName("aggregateIndicator")
    var aggregateIndicator: String? = null

    @SerializedName("disableRanges")
    var disableRanges: Boolean? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("filterQuery")
    var filterQuery: String? = null

    @SerializedName("frequency")
    var frequency: String? = null

    @SerializedName("groupBy")
    var groupBy: MutableList<String>? = null

    @SerializedName("includeBand")
    var includeBand: Boolean? = null

    @SerializedName("includeChange")
    var includeChange: Boolean? = null

    @SerializedName("includeChangePercentage")
    var includeChangePercentage: Boolean? = null

    @SerializedName("includeForecast")
    var includeForecast: Boolean? = null

    @SerializedName("includeForecastRange")
    var includeForecastRange: Boolean? = null

    @SerializedName("includeGapPercentage")
    var includeGapPercentage: Boolean? = null

    @SerializedName("includeGlobalTargets")
    var includeGlobalTargets: Boolean? = null

    @SerializedName("includePersonalTargets")
    var includePersonalTargets: Boolean? = null

    @SerializedName("includeSparkline")
    var includeSparkline: Boolean? = null

    @SerializedName("includeTrend")
    var includeTrend: Boolean? = null

    @SerializedName("maxNumberOfGroups")
    var maxNumberOfGroups: String? = null

    @SerializedName("numberOfGroups")
    var numberOfGroups: String? = null

    @SerializedName("numberOfGroupsBasedOn")
    var numberOfGroupsBasedOn: String? = null

    @SerializedName("order")
    var order: Int? = null

    @SerializedName("shouldApplyDateRange")
    var shouldApplyDateRange: Boolean? = null

    @SerializedName("showChangeFrom")
    var showChangeFrom: String? = null

    @SerializedName("showOther")
    var showOther: Boolean? = null

    @SerializedName("showThreshold")
    var showThreshold: Boolean? = null

    @SerializedName("sortBy")
    var sortBy: String? = null

    @SerializedName("sortOrder")
    var sortOrder: String? = null

    @SerializedName("sourceType")
    var sourceType: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("tableOrViewName")
    var tableOrViewName: String? = null

    @SerializedName("trendBy")
    var trendBy: String? = null

    @SerializedName("trendInterval")
    var trendInterval: String? = null

    @SerializedName("trendMinuteInterval")
    var trendMinuteInterval: String? = null

    @SerializedName("uuid")
    var uuid: UUId? = null

    @SerializedName("valueType")
    var valueType: String? = null

    /**
     * Defaults to the SIMPLE category's string form, so an instance built in code reports a simple
     * category until this is set otherwise; copyFrom overwrites it with the source's value, null
     * included.
     */
    @SerializedName("dataCategory")
    var dataCategory: String? = DataCategory.SIMPLE.asString

    /**
     * Returns a shallow copy. The constructor runs first with the three required values, so the
     * new instance briefly has null body properties and the SIMPLE dataCategory before copyFrom
     * overwrites them all.
     */
    fun clone(): DataConfigurations {
        val dataConfigurationsCopy =
            DataConfigurations(metricId = metricId, aggregateField = aggregateField, aggregateFunction = aggregateFunction)
        dataConfigurationsCopy.copyFrom(this)
        return dataConfigurationsCopy
    }

    /**
     * Assigns each body property from other, null values included, so nothing from this instance's
     * earlier state survives. A property added to the class must also be added here, or clone()
     * will leave it at its default.
     */
    private fun copyFrom(other: DataConfigurations) {
        tableOrViewName = other.tableOrViewName
        aggregateIndicator = other.aggregateIndicator
        valueType = other.valueType
        // Copies the reference, not the list: the clone and the original share one MutableList, so
        // adding to groupBy on either is seen by both.
        groupBy = other.groupBy
        sortBy = other.sortBy
        filterQuery = other.filterQuery
        maxNumberOfGroups = other.maxNumberOfGroups
        numberOfGroups = other.numberOfGroups
        showOther = other.showOther
        disableRanges = other.disableRanges
        numberOfGroupsBasedOn = other.numberOfGroupsBasedOn
        sourceType = other.sourceType
        tableOrViewName = other.tableOrViewName
        trendBy = other.trendBy
        trendInterval = other.trendInterval
        trendMinuteInterval = other.trendMinuteInterval
        sortOrder = other.sortOrder
        startTime = other.startTime
        endTime = other.endTime
        uuid = other.uuid
        frequency = other.frequency
        order = other.order

        includeChangePercentage = other.includeChangePercentage
        includeGapPercentage = other.includeGapPercentage
        includeSparkline = other.includeSparkline
        includeChange = other.includeChange
        includeGlobalTargets = other.includeGlobalTargets
        includePersonalTargets = other.includePersonalTargets
        dataCategory = other.dataCategory
        showChangeFrom = other.showChangeFrom
        shouldApplyDateRange = other.shouldApplyDateRange
        shouldApplyDateRange = other.shouldApplyDateRange
        includeForecast = other.includeForecast
        includeForecastRange = other.includeForecastRange
        includeTrend = other.includeTrend
        includeBand = other.includeBand
        showThreshold = other.showThreshold
    }
}
