/*
 * Holds a comment's text, deletion flag and timestamp, which Gson fills from the JSON keys, and
 * makes it Parcelable for Android. writeToParcel and Creator.createFromParcel must keep the same
 * field order: value, then a presence flag and a boolean for hasDeleted, then the timestamp.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("Value") var value: String?,
    @SerializedName("HasDeleted") var hasDeleted: Boolean?,
    @SerializedName("LastUpdatedTimestamp") var lastUpdatedTimestamp: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(value)
        // A nullable value is preceded by a presence flag
        hasDeleted.also { h ->
            if (h == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (h) 1 else 0)
            }
        }
        writeLong(lastUpdatedTimestamp)
    }

    class Creator : Parcelable.Creator<Comment> {
        /**
         * Reads fields in write order. A leading 0 gives a null hasDeleted. Otherwise the next int
         * is true when nonzero, so the pair 1,0 gives false.
         */
        override fun createFromParcel(source: Parcel): Comment = Comment(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readLong()
        )

        override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = Creator()
    }
}
