/*
 * Describes one attached file and copies it field by field through an Android Parcel, where
 * createFromParcel reads in the same order writeToParcel writes.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable

data class AttachedFile(
    val fileKey: String,
    val contentType: String?,
    val fileSize: Long,
    val fileName: String = "",
    val isUploaded: Boolean = false,
    val createdOn: Long = System.currentTimeMillis(),
    val thumbnailUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileKey)
        parcel.writeString(contentType)
        parcel.writeLong(fileSize)
        parcel.writeString(fileName)
        // The Boolean travels as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeLong(createdOn)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachedFile> {
        override fun createFromParcel(parcel: Parcel): AttachedFile {
            // createdOn is taken from the parcel rather than the default, so a restored copy keeps
            // its original creation time; fileKey and fileName were written from non-null
            // properties, so their reads are asserted non-null.
            return AttachedFile(
                fileKey = parcel.readString()!!,
                contentType = parcel.readString(),
                fileSize = parcel.readLong(),
                fileName = parcel.readString()!!,
                isUploaded = parcel.readInt() != 0,
                createdOn = parcel.readLong(),
                thumbnailUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttachedFile?> {
            return arrayOfNulls(size)
        }
    }
}
