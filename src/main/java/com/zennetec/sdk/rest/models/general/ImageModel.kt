/*
 * Describes an image by media id, reference and name as mapped from JSON by Gson. It is made
 * Parcelable by writing the three strings and reading them back in the same order.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A model that describes an image.
 */
data class ImageModel(
    @SerializedName("MediaId")
    val mediaId: String? = null,

    @SerializedName("ImageRef")
    val imageRef: String? = null,

    @SerializedName("Name")
    val name: String? = null
) : Parcelable {

    /**
     * Creates a copy of the instance.
     */
    fun clone(): ImageModel {
        // The data-class copy is shallow, which is enough here because all three properties are
        // read-only strings.
        return this.copy()
    }

    fun isEmpty(): Boolean {
        // Only nulls count here, so an image whose fields are empty strings is not empty.
        return mediaId == null && imageRef == null && name == null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaId)
        dest.writeString(imageRef)
        dest.writeString(name)
    }

    companion object {
        private fun createFromParcel(input: Parcel): ImageModel {
            val mediaId = input.readString()
            val ref = input.readString()
            val name = input.readString()

            return ImageModel(mediaId, ref, name)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ImageModel> = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(source: Parcel) = ImageModel.createFromParcel(source)

            override fun newArray(size: Int): Array<ImageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
