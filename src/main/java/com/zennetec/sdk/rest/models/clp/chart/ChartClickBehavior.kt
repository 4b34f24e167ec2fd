/*
 * Holds a chart's click action as a type plus a string value, filled by Gson from JSON and passed
 * between Android components as a Parcelable.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChartClickBehavior(
    @SerializedName("type") var type: ClickBehaviorType,
    @SerializedName("value") var value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written as its constant name, and createFromParcel turns it back with
        // valueOf, which throws if the name matches no constant.
        parcel.writeString(type.name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartClickBehavior> {
            override fun createFromParcel(parcel: Parcel): ChartClickBehavior
            {
                return ChartClickBehavior(
                    type = ClickBehaviorType.valueOf(parcel.readString()!!),
                    value = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChartClickBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
