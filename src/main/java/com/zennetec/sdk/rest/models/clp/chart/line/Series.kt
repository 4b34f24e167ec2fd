/*
 * Holds one line-chart series, with Gson mapping its fields from the JSON keys in @SerializedName,
 * and lets it be passed between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order and writes the nested AxisValue and SubSeries lists as a count followed
 * by each element. Creator.createFromParcel must read them back in exactly that order.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Series(
    @SerializedName("series_plot_type")
    var seriesPlotType: String = "",
    @SerializedName("xvalues")
    var xValues: List<String> = emptyList(),
    @SerializedName("yvalues")
    var yValues: List<String> = emptyList(),
    @SerializedName("ydisplayvalues")
    var yDisplayValues: List<String> = emptyList(),
    @SerializedName("x2values")
    var x2Values: List<AxisValue> = emptyList(),
    @SerializedName("colors")
    var colors: List<String> = emptyList(),
    @SerializedName("yTitle")
    var yTitle: String = "",
    @SerializedName("ymax")
    var yMax: String = "0",
    @SerializedName("series_name")
    var seriesName: String = "",
    @SerializedName("table_display_plural")
    var tableDisplayPlural: String = "",
    @SerializedName("sub_series")
    var subSeries: List<SubSeries> = emptyList()
) : Parcelable {
    /**
     * Computed from the current x2Values list, so it follows any reassignment of the var; with
     * three axis values it returns 3.
     */
    val x2ValuesSize: Int
        get() = x2Values.size

    /**
     * Zero means the parceled data holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seriesPlotType)
        dest.writeStringList(xValues)
        dest.writeStringList(yValues)
        dest.writeStringList(yDisplayValues)
        // The count tells the reader how many AxisValue entries to consume; an empty list writes 0
        // and nothing else.
        dest.writeInt(x2Values.size)
        x2Values.forEach { axisValue ->
            axisValue.writeToParcel(dest, flags)
        }
        dest.writeStringList(colors)
        dest.writeString(yTitle)
        dest.writeString(yMax)
        dest.writeString(seriesName)
        dest.writeString(tableDisplayPlural)
        dest.writeInt(subSeries.size)
        subSeries.forEach { series ->
            series.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            // Arguments are positional and read in the order writeToParcel wrote them, so swapping
            // two reads of the same kind, such as yTitle and yMax, would put values in the wrong
            // fields without any error.
            return Series(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.run {
                    val size = readInt()
                    List(size) {
                        AxisValue.CREATOR.createFromParcel(this)
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.run {
                    val size = readInt()
                    List(size) {
                        SubSeries.CREATOR.createFromParcel(this)
                    }
                }
            )
        }

        /**
         * Returns an all-null array of the requested length, so size 2 gives [null, null].
         */
        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Series> = Creator()
    }
}
