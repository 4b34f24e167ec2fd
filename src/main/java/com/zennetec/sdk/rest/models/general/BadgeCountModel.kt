/*
 * Holds a Gson-mapped id and count pair and lets it pass through Android bundles or processes by
 * writing its fields to a Parcel and reading them back in one fixed order.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeCountModel(
    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("Count")
    val count: Int? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // a 0 marks a missing count, otherwise a 1 is followed by the count
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
    }

    companion object {
		private fun createFromParcel(input: Parcel): BadgeCountModel {
			val id = input.readString()
			// The marker int is read first, and the count int is read only when the marker is
			// nonzero, matching writeToParcel, so a null count comes back as null rather than 0.
			val count = if (input.readInt() == 0) null else input.readInt()
			return BadgeCountModel(id, count)
		}

		@JvmField
        val CREATOR: Parcelable.Creator<BadgeCountModel> = object : Parcelable.Creator<BadgeCountModel> {
			override fun createFromParcel(source: Parcel) = BadgeCountModel.createFromParcel(source)

            override fun newArray(size: Int): Array<BadgeCountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
