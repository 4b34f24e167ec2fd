/*
 * Holds a visualization's display settings, read by Gson from the JSON keys named in each
 * @SerializedName, and copies them through an Android Parcel with a hand-written writer and
 * reader. writeToParcel and Creator.createFromParcel must visit the fields in exactly the same
 * order, because a Parcel stores bare values with no keys. Each nullable Boolean or nested object
 * is preceded by an int presence flag (1 present, 0 null), while Strings go straight through
 * writeString/readString, which carry null on their own. isIndicator and isTable classify the
 * visualization by the sourceType of the first data source.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import app.parcel.JsonElementListConverter
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * colorConfig is the only parameter that is non-null, so the parcel code writes and reads it
 * without a presence flag. metrics, dataSources, sortBy and sortByOrder are nullable but have no
 * default, so Kotlin callers must pass them explicitly. The var fields can be changed after
 * construction, and writeToParcel writes whatever values they hold at that moment.
 */
data class VisualizationProperties(
// Boolean field for enabling or disabling the custom empty state
    @SerializedName("enableCustomEmptyState") var enableCustomEmptyState: Boolean? = false,

    // Keys that will display a custom empty state
    @SerializedName("emptyStateIllustration") val emptyStateIllustration: String? = null,
    @SerializedName("emptyStateHeading") val emptyStateHeading: String? = null,
    @SerializedName("emptyStateContent") val emptyStateContent: String? = null,

    @SerializedName("colorConfig") val colorConfig: ColorConfig,
    @SerializedName("metrics") val metrics: List<JsonElement>?,
    @SerializedName("dataSources") val dataSources: List<JsonElement>?,
    @SerializedName("groupBy") val groupBy: List<GroupByWrapper>? = null,
    @SerializedName("trendBy") val trendBy: TrendBy? = null,
    @SerializedName("sortBy") val sortBy: SortByField?,
    @SerializedName("sortByOrder") val sortByOrder: SortByOrder?,
    @SerializedName("showTarget") var showTarget: Boolean? = false,
    @SerializedName("showScoreDate") var showScoreDate: Boolean? = false,
    @SerializedName("showChangePercentage") var showChangePercentage: Boolean? = false,
    @SerializedName("showForecast") var showForecast: Boolean? = false,
    @SerializedName("scoreType") var scoreType: String? = "",
    @SerializedName("showZero") var showZero: Boolean? = false,
    @SerializedName("showChange") var showChange: Boolean? = false,
    @SerializedName("showChangeFrom") var showChangeFrom: String? = "",
    @SerializedName("showForecastRange") var showForecastRange: Boolean? = false,
    @SerializedName("showTrend") var showTrend: Boolean? = false,
    @SerializedName("showGapPercentage") var showGapPercentage: Boolean? = false,
    @SerializedName("showSparkline") var showSparkline: Boolean? = false,
    @SerializedName("showMetricLabel") var showMetricLabel: Boolean? = false,
    @SerializedName("showConfidenceBand") var showConfidenceBand: Boolean? = null,
    @SerializedName("showThreshold") var showThreshold: Boolean? = null,
    @SerializedName("applyDateRange") var applyDateRange: Boolean? = false,
    @SerializedName("startTime") var startTime: String? = null,
    @SerializedName("endTime") var endTime: String? = null,
    @SerializedName("uuid") val uuid: UUId? = null,
    @SerializedName("period") var period: String? = null,
    @SerializedName("numberOfPeriods") var numberOfPeriods: String? = null,
    @SerializedName("showMaximumRange") val showMaximumRange: Boolean? = null,
    @SerializedName("headerTitle") val headerTitle: String? = null,
    // yAxis0Title is also accepted as the key for the y axis title
    @SerializedName(value = "yAxisTitle", alternate = ["yAxis0Title"]) val yAxisTitle: String? = null,
    @SerializedName("xAxisTitle") val xAxisTitle: String? = null,
    @SerializedName("showTotalValue") val showTotalValue: Boolean? = null

    ) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<VisualizationProperties> = Creator()
    }

    // Only the first data source decides the type, and the comparison ignores case, so "indicator"
    // also matches. A null or empty list returns false.
    fun isIndicator(): Boolean =
        dataSources?.firstOrNull()?.asJsonObject?.get("sourceType")?.asString?.uppercase() == "INDICATOR"

    // Uses the same first-source, case-insensitive rule as isIndicator, so an empty dataSources
    // list returns false here as well.
    fun isTable(): Boolean =
        dataSources?.firstOrNull()?.asJsonObject?.get("sourceType")?.asString?.uppercase() == "TABLE"

    // Zero means the flattened form holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format. Each step has a matching read at the same position
    // in Creator.createFromParcel, and reordering, adding or removing a step on only one side
    // shifts every later read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Nullable Booleans take one or two ints. true writes 1,1; false writes 1,0; null writes a
        // single 0. This keeps null distinct from false when the object is read back.
        enableCustomEmptyState?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        // writeString records null itself, so these Strings need no presence flag.
        parcel.writeString(emptyStateIllustration)
        parcel.writeString(emptyStateHeading)
        parcel.writeString(emptyStateContent)

        // colorConfig is written unconditionally, and the reader calls ColorConfig.CREATOR
        // directly at the same point.
        colorConfig.writeToParcel(parcel, flags)
        // Both JSON lists go through JsonElementListConverter, and the reader restores them with
        // JsonElementListConverter.create in the same order: metrics first, then dataSources.
        with(JsonElementListConverter) { metrics.write(parcel, flags) }
        with(JsonElementListConverter) { dataSources.write(parcel, flags) }
        // groupBy writes its flag, then its size, then each wrapper in order. Two wrappers give 1,
        // 2, wrapper, wrapper. An empty list gives 1, 0, and null gives 0, so the reader can tell
        // an empty list apart from a missing one.
        groupBy?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { groupByWrapper ->
                groupByWrapper.writeToParcel(parcel, flags)
            }
        } ?: run { parcel.writeInt(0) }
        // After the flag, trendBy flattens itself into the same parcel. The reader hands the
        // parcel to TrendBy.CREATOR at this point.
        trendBy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        // The enum is stored by its constant name, and the reader turns it back with valueOf. The
        // name must therefore match a constant of SortByField when the parcel is read.
        sortBy?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run { parcel.writeInt(0) }
        // sortByOrder is stored the same way as sortBy, by name after a flag.
        sortByOrder?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run { parcel.writeInt(0) }
        showTarget?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showScoreDate?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showChangePercentage?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showForecast?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        // scoreType sits between showForecast and showZero in the stream, and the reader takes it
        // at that exact spot.
        parcel.writeString(scoreType)
        showZero?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showChange?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        // showChangeFrom is written as a raw String between the showChange flag pair and
        // showForecastRange.
        parcel.writeString(showChangeFrom)
        showForecastRange?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showTrend?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showGapPercentage?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showSparkline?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showMetricLabel?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showConfidenceBand?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        showThreshold?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        applyDateRange?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // uuid follows the same pattern as trendBy: a flag, then UUId flattens itself into the
        // parcel.
        uuid?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        // period and numberOfPeriods are Strings, so they are written without presence flags.
        parcel.writeString(period)
        parcel.writeString(numberOfPeriods)
        showMaximumRange?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(headerTitle)
        parcel.writeString(yAxisTitle)
        parcel.writeString(xAxisTitle)
        // showTotalValue is the last value in the stream. A new field is easiest to add here and
        // at the end of createFromParcel together.
        showTotalValue?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run { parcel.writeInt(0) }
    }


    // The reader rebuilds the object by passing named arguments, and Kotlin evaluates these in the
    // order written. The sequence of parcel reads therefore follows this argument list, which must
    // match writeToParcel step for step.
    class Creator : Parcelable.Creator<VisualizationProperties> {
        override fun createFromParcel(parcel: Parcel): VisualizationProperties {
            return VisualizationProperties(
                enableCustomEmptyState = parcel.readInt().let {
                    // The first read is the presence flag. When it is 0, no second int exists in
                    // the stream. Otherwise the second int becomes the value, with any non-zero
                    // number read as true.
                    if (it == 0) null else parcel.readInt() != 0
                },
                emptyStateIllustration = parcel.readString(),
                emptyStateHeading = parcel.readString(),
                emptyStateContent = parcel.readString(),
                colorConfig = ColorConfig.CREATOR.createFromParcel(parcel),
                metrics = JsonElementListConverter.create(parcel),
                dataSources = JsonElementListConverter.create(parcel),
                groupBy = parcel.readInt().let {
                    if (it == 0) null else {
                        // The size is read only when the flag is 1. It also sets the initial
                        // capacity of the list, so a count of 0 yields an empty, non-null list.
                        val size = parcel.readInt()
                        val list: ArrayList<GroupByWrapper> = ArrayList(size)
                        for (i in 0 until size) {
                            // The kotlinx.parcelize helper supplies the Parcelable.Creator for
                            // GroupByWrapper. Each wrapper is read in place, in the same order
                            // writeToParcel wrote the list.
                            list.add(parcelableCreator<GroupByWrapper>().createFromParcel(parcel))
                        }
                        list
                    }
                },
                trendBy = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // TrendBy.CREATOR consumes exactly the bytes that trendBy.writeToParcel
                        // produced, so the reads that follow stay aligned.
                        TrendBy.CREATOR.createFromParcel(parcel)
                    }
                },
                sortBy = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // The !! relies on the writer adding a name whenever the flag is 1.
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // SortByField constant.
                        SortByField.valueOf(parcel.readString()!!)
                    }
                },
                sortByOrder = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // SortByOrder.valueOf has the same requirement: the stored name must be an
                        // existing constant, or it throws.
                        SortByOrder.valueOf(parcel.readString()!!)
                    }
                },
                showTarget = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // Non-zero means true. The writer only ever stores 1 or 0 here.
                        parcel.readInt() != 0
                    }
                },
                showScoreDate = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showChangePercentage = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showForecast = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                scoreType = parcel.readString(),
                showZero = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showChange = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showChangeFrom = parcel.readString(),
                showForecastRange = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showTrend = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showGapPercentage = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showSparkline = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showMetricLabel = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showConfidenceBand = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                showThreshold = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                applyDateRange = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                startTime = parcel.readString(),
                endTime = parcel.readString(),
                uuid = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // UUId.CREATOR reads back what uuid.writeToParcel wrote, so the flag is
                        // read first and the object only when the flag is 1.
                        UUId.CREATOR.createFromParcel(parcel)
                    }
                },
                period = parcel.readString(),
                numberOfPeriods = parcel.readString(),
                showMaximumRange = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                headerTitle = parcel.readString(),
                yAxisTitle = parcel.readString(),
                xAxisTitle = parcel.readString(),
                showTotalValue = parcel.readInt().let {
                    // This is the final read in the stream. It matches the final write of
                    // showTotalValue in writeToParcel.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                }
            )
        }

        /**
         * arrayOfNulls gives an array of the requested size with every slot null, as
         * Parcelable.Creator expects from newArray.
         */
        override fun newArray(size: Int): Array<VisualizationProperties?> {
            return arrayOfNulls(size)
        }
    }
}
