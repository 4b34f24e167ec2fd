/*
 * Describes what data a chart requests: its source, time window and which extras (scores,
 * benchmark, forecast, targets and so on) to include. Gson fills it from JSON, writeToParcel and
 * CREATOR carry it through Android parcels in one fixed field order, and equals with hashCode
 * compare it by value. The class is open, and equals accepts any subclass instance.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * startTime and endTime have no defaults, so every constructor call must pass them, even as null;
 * sourceType defaults to "analytics".
 */
open class ChartDataConfiguration(
    @SerializedName("type") var type: String = "",
    @SerializedName("source_type") var sourceType: String = "analytics",
    @SerializedName("source_id") var sourceId: String = "",
    @SerializedName("published") var published: Boolean = false,
    @SerializedName("sys_id") var sysId: String = "",
    @SerializedName("start_time") var startTime: String?,
    @SerializedName("end_time") var endTime: String?,
    @SerializedName("uuid") var uuid: String? = "",
    @SerializedName("include_scores") var includeScores: Boolean = false,
    @SerializedName("include_benchmark") var includeBenchmark: Boolean = false,
    @SerializedName("include_forecast") var includeForecast: Boolean = false,
    @SerializedName("include_targets") var includeTargets: Boolean = false,
    @SerializedName("include_thresholds") var includeThresholds: Boolean = false,
    @SerializedName("include_change") var includeChange: Boolean = false,
    @SerializedName("include_comments") var includeComments: Boolean = false,
    @SerializedName("include_initiatives") var includeInitiatives: Boolean = false,
    @SerializedName("compute_percent") var computePercent: String? = "",
    @SerializedName("table_name") var tableName: String? = ""
) : Parcelable {

    /**
     * This field order is the parcel layout: createFromParcel reads the same eighteen values in
     * the same sequence, so adding, removing or moving a field means changing both methods
     * together, or every later value lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(sourceType)
        parcel.writeString(sourceId)
        // Each boolean is written as an int, 1 for true and 0 for false; the reader maps any
        // nonzero int back to true.
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeString(sysId)
        // startTime, endTime and uuid may be null here; the reader takes them without the !! used
        // for type, sourceType, sourceId and sysId.
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(uuid)
        parcel.writeInt(if (includeScores) 1 else 0)
        parcel.writeInt(if (includeBenchmark) 1 else 0)
        parcel.writeInt(if (includeForecast) 1 else 0)
        parcel.writeInt(if (includeTargets) 1 else 0)
        parcel.writeInt(if (includeThresholds) 1 else 0)
        parcel.writeInt(if (includeChange) 1 else 0)
        parcel.writeInt(if (includeComments) 1 else 0)
        parcel.writeInt(if (includeInitiatives) 1 else 0)
        // computePercent and tableName survive the parcel round trip but take no part in equals or
        // hashCode.
        parcel.writeString(computePercent)
        parcel.writeString(tableName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only the first sixteen constructor fields, so two configurations that differ only
     * in computePercent or tableName count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ChartDataConfiguration) return false

        if (type != o.type) return false
        if (sourceType != o.sourceType) return false
        if (sourceId != o.sourceId) return false
        if (published != o.published) return false
        if (sysId != o.sysId) return false
        if (startTime != o.startTime) return false
        if (endTime != o.endTime) return false
        if (uuid != o.uuid) return false
        if (includeScores != o.includeScores) return false
        if (includeBenchmark != o.includeBenchmark) return false
        if (includeForecast != o.includeForecast) return false
        if (includeTargets != o.includeTargets) return false
        if (includeThresholds != o.includeThresholds) return false
        if (includeChange != o.includeChange) return false
        if (includeComments != o.includeComments) return false
        if (includeInitiatives != o.includeInitiatives) return false

        return true
    }

    /**
     * Folds the same sixteen fields as equals into a multiply-by-31 chain, so equal objects hash
     * alike; for example, changing only tableName leaves the hash unchanged. A null nullable field
     * adds 0, and the Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + sourceType.hashCode()
        result = 31 * result + sourceId.hashCode()
        result = 31 * result + published.hashCode()
        result = 31 * result + sysId.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + includeScores.hashCode()
        result = 31 * result + includeBenchmark.hashCode()
        result = 31 * result + includeForecast.hashCode()
        result = 31 * result + includeTargets.hashCode()
        result = 31 * result + includeThresholds.hashCode()
        result = 31 * result + includeChange.hashCode()
        result = 31 * result + includeComments.hashCode()
        result = 31 * result + includeInitiatives.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartDataConfiguration> {
            override fun createFromParcel(parcel: Parcel): ChartDataConfiguration {
                // Reads in exactly the order writeToParcel wrote; the !! on the four non-null
                // strings throws if the parcel held null in those slots.
                return ChartDataConfiguration(
                    type = parcel.readString()!!,
                    sourceType = parcel.readString()!!,
                    sourceId = parcel.readString()!!,
                    published = parcel.readInt() != 0,
                    sysId = parcel.readString()!!,
                    startTime = parcel.readString(),
                    endTime = parcel.readString(),
                    uuid = parcel.readString(),
                    includeScores = parcel.readInt() != 0,
                    includeBenchmark = parcel.readInt() != 0,
                    includeForecast = parcel.readInt() != 0,
                    includeTargets = parcel.readInt() != 0,
                    includeThresholds = parcel.readInt() != 0,
                    includeChange = parcel.readInt() != 0,
                    includeComments = parcel.readInt() != 0,
                    includeInitiatives = parcel.readInt() != 0,
                    computePercent = parcel.readString(),
                    tableName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ChartDataConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
