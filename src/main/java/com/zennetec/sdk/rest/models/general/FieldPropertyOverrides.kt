/*
 * Carries three Gson-mapped encryption settings, two strings and an arbitrary JSON value, and
 * makes them Parcelable. writeToParcel writes the two strings and then hands the JSON element to
 * JsonElementConverter. The private createFromParcel reads in exactly that order, so any added
 * field must be written and read at the same position.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcel
import android.os.Parcelable
import app.parcel.JsonElementConverter
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class FieldPropertyOverrides(
    @SerializedName("EncryptionField")
    val encryptionField: String?,

    @SerializedName("EncryptionTable")
    val encryptionTable: String?,

    @SerializedName("EncryptionContext")
    val encryptionContext: JsonElement?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(encryptionField)
        dest.writeString(encryptionTable)
        with(JsonElementConverter) { encryptionContext.write(dest, flags) }
    }

    companion object {
        private fun createFromParcel(input: Parcel): FieldPropertyOverrides {
            val encryptionField = input.readString()
            val encryptionTable = input.readString()
            // This must come after both string reads, because the converter consumes whatever its
            // write counterpart placed after them in the parcel.
            val encryptionContext = JsonElementConverter.create(input)

            return FieldPropertyOverrides(encryptionField, encryptionTable, encryptionContext)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FieldPropertyOverrides> = object : Parcelable.Creator<FieldPropertyOverrides> {
            override fun createFromParcel(source: Parcel) = FieldPropertyOverrides.createFromParcel(source)

            override fun newArray(size: Int): Array<FieldPropertyOverrides?> {
                return arrayOfNulls(size)
            }
        }
    }
}
