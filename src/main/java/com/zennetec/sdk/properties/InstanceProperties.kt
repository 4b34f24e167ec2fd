/*
 * Holds an instance's name, id and a nullable flag for whether the required bundle scripts are
 * available; all three are optional and Gson fills them by serialized name. It travels in a Parcel
 * as two strings followed by the flag in a presence-marked form, and the creator decodes them in
 * the same order. Equality, hashing and the text form cover all three fields.
 */
package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal class InstanceProperties(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("requiredBundleScriptsAvailable")
    val requiredBundleScriptsAvailable: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        // A present value is written as a 1 marker followed by the value, an absent one as a single 0
        parcel.writeInt(
            requiredBundleScriptsAvailable?.let {
                // This inner writeInt runs before the outer one, so the 1 marker lands ahead of
                // the value.
                parcel.writeInt(1)
                // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
                if (it) 1 else 0
            } ?: 0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InstanceProperties) {
            return false
        }

        if (name != other.name) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (requiredBundleScriptsAvailable != other.requiredBundleScriptsAvailable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        // A null flag adds 0, unlike false, which adds 1237, so null and false give different
        // hashes.
        result = 31 * result + (requiredBundleScriptsAvailable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InstanceProperties(name=$name, id=$id, requiredBundleScriptsAvailable=$requiredBundleScriptsAvailable)"
    }


    class InstancePropertiesCreator : Parcelable.Creator<InstanceProperties> {
        override fun createFromParcel(parcel: Parcel) = InstanceProperties(
            name = parcel.readString(),
            id = parcel.readString(),
            requiredBundleScriptsAvailable = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<InstanceProperties>(size)
    }

    companion object {
        @JvmField
        val CREATOR = InstancePropertiesCreator()
    }
}
