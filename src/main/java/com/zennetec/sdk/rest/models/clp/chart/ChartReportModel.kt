/*
 * Holds the shared state of a chart report, with open getters that subclasses override. Gson fills
 * it through SerializedName keys, a Parcel writes and reads the fields in one fixed order, and the
 * companion rebuilds instances from a Parcel and reads the report type out of raw JSON.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

@Keep
open class ChartReportModel : Parcelable {
    @SerializedName(REPORT_TYPE_KEY)
    var reportType: ReportType? = null
    var chartReportId: String = ""
    var chartErrorMessage: String = ""
    var showLatest: Boolean = true

    @SerializedName("click_behaviors")
    var clickBehaviors: MutableList<ChartClickBehavior> = mutableListOf()

    constructor()

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing either side
     * needs the same change in the other.
     */
    constructor(parcel: Parcel) {
        chartReportId = parcel.readString() ?: ""
        chartErrorMessage = parcel.readString() ?: ""
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        showLatest = parcel.readByte() != 0.toByte()
        parcel.readList(clickBehaviors, ChartClickBehavior::class.java.classLoader)
    }

    /**
     * A report counts as an error exactly when its error message is non-empty.
     */
    open val isError: Boolean
        get() = chartErrorMessage.isNotEmpty()

    open val name: String
        get() = ""

    open val charTitle: String
        get() = ""

    open val firstClickBehavior: ChartClickBehavior?
        get() = clickBehaviors.firstOrNull()

    open val isEmpty: Boolean
        get() = false

    /**
     * Falls back to Unknown when no chart type was parsed, so callers never get null.
     */
    open val type: ReportType
        get() = reportType ?: ReportType.Unknown

    open val chartTypeDisplayName: String
        get() = reportType?.name ?: ""

    /**
     * Only the error message is copied, and every other field keeps its current value.
     */
    open fun update(other: ChartReportModel) {
        chartErrorMessage = other.chartErrorMessage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a subclass instance never equals a base instance even when
        // all fields match.
        if (javaClass != other?.javaClass) return false

        other as ChartReportModel

        if (reportType != other.reportType) return false
        if (chartReportId != other.chartReportId) return false
        if (chartErrorMessage != other.chartErrorMessage) return false
        if (showLatest != other.showLatest) return false
        if (clickBehaviors != other.clickBehaviors) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal models share a hash code.
     */
    override fun hashCode(): Int {
        var result = reportType?.hashCode() ?: 0
        result = 31 * result + chartReportId.hashCode()
        result = 31 * result + chartErrorMessage.hashCode()
        result = 31 * result + showLatest.hashCode()
        result = 31 * result + clickBehaviors.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chartReportId)
        parcel.writeString(chartErrorMessage)
        parcel.writeByte(if (showLatest) 1 else 0)
        // Written with writeList so that readList in the Parcel constructor can read it back
        parcel.writeList(clickBehaviors)
    }

    companion object CREATOR : Parcelable.Creator<ChartReportModel> {
        private const val REPORT_TYPE_KEY = "chartType"
        const val X_KEY = "x"
        const val PAYLOAD_KEY = "payload"

        override fun createFromParcel(parcel: Parcel): ChartReportModel {
            return ChartReportModel(parcel)
        }

        override fun newArray(size: Int): Array<ChartReportModel?> {
            return arrayOfNulls(size)
        }

        /* Gets the type of the report. It it exists, otherwise null */
        fun getType(jsonElement: JsonElement): ReportType? {
            // Non-object JSON gives null, and a missing chartType key yields a null element, which
            // Gson parses to null.
            return if (jsonElement.isJsonObject) {
                val elm = jsonElement.asJsonObject[REPORT_TYPE_KEY]
                Gson().fromJson(elm, ReportType::class.java)
            } else null
        }
    }
}
