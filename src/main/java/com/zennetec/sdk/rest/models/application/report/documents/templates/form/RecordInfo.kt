/*
 * Identifies a record by id and table name, filled from JSON and parceled as two strings in that
 * order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecordInfo(
    @SerializedName("RecordId")
    private val recordId: String? = null,
    @SerializedName("TableName")
    private val tableName: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RecordInfo> {
        override fun createFromParcel(parcel: Parcel): RecordInfo {
            return RecordInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecordInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true when either field is null or has length zero, so a record with an id but no
     * table name counts as empty.
     */
    fun isEmpty(): Boolean {
        return recordId == null || recordId.isEmpty() || tableName == null || tableName.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match createFromParcel, which reads recordId first.
        parcel.writeString(recordId)
        parcel.writeString(tableName)
    }
}
