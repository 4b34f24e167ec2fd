/*
 * Holds optional metadata for a stored attachment, such as its URL, id, content type, creation
 * time and file name, mapped to JSON names by Gson and copied through an Android Parcel in a fixed
 * field order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttachmentsData(
    @SerializedName("AttachmentURL")
    val attachmentUrl: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("ContentType")
    val contentType: String? = null,
    @SerializedName("CreatedOn")
    val createdOn: Long? = null,
    @SerializedName("FileName")
    val fileName: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel strings accept null directly, so the string fields need no presence flag.
        parcel.writeString(attachmentUrl)
        parcel.writeString(id)
        parcel.writeString(contentType)
        // A Long has no null form in a parcel, so a 0 flag stands for null and a 1 flag precedes
        // the value; createFromParcel checks that flag before reading the long.
        if (createdOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdOn)
        }
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttachmentsData> {
        override fun createFromParcel(parcel: Parcel): AttachmentsData {
            return AttachmentsData(
                attachmentUrl = parcel.readString(),
                id = parcel.readString(),
                contentType = parcel.readString(),
                createdOn = if (parcel.readInt() == 0) null else parcel.readLong(),
                fileName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttachmentsData?> {
            return arrayOfNulls(size)
        }
    }
}
