/*
 * Holds one field and metric pair used by TrendBy. It is written to a Parcel as two strings, field
 * then metric, and createFromParcel reads them back in that same order; a null string comes back
 * as null.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrendByField(
    @SerializedName("field")
    val field: String? = null,

    @SerializedName("metric")
    val metric: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            this.writeString(field)
            this.writeString(metric)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrendByField> {
        override fun createFromParcel(parcel: Parcel): TrendByField {
            return TrendByField(
                field = parcel.readString(),
                metric = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TrendByField?> {
            return arrayOfNulls(size)
        }
    }
}
