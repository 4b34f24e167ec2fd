/*
 * Holds client version settings read from JSON, which consist of an optional Android block with a
 * minimum version string. Both the outer and inner types are Parcelable. The outer type writes a
 * presence int before the nested block, and its creator reads that int to choose between null and
 * calling the inner creator. Equality and hashing follow the values held.
 */
package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal class ClientVersionProperties(
    @SerializedName("android")
    val androidProperties: AndroidProperties? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 means there is no Android block, and 1 means one follows, so the reader
        // knows whether to read more data.
        if (androidProperties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            androidProperties.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClientVersionProperties) {
            return false
        }

        if (androidProperties != other.androidProperties) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A missing Android block hashes to 0.
        return androidProperties?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ClientVersionProperties(androidProperties=$androidProperties)"
    }


    class ClientVersionPropertiesCreator : Parcelable.Creator<ClientVersionProperties> {
        /**
         * Reads the marker first. For example, 1 followed by a string gives an AndroidProperties
         * with that string as minVersion, while a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) = ClientVersionProperties(
            androidProperties = if (parcel.readInt() == 0) null else AndroidProperties.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ClientVersionProperties>(size)
    }

    /**
     * minVersion is 7.0.0 only when the constructor is called without it; an explicit null passed
     * in stays null.
     */
    class AndroidProperties(
        @SerializedName("min_version")
        val minVersion: String? = "7.0.0"
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null and readString returns it as null, so this nullable field
            // needs no presence marker.
            parcel.writeString(minVersion)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AndroidProperties) {
                return false
            }

            if (minVersion != other.minVersion) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return minVersion?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "AndroidProperties(minVersion=$minVersion)"
        }


        class AndroidPropertiesCreator : Parcelable.Creator<AndroidProperties> {
            override fun createFromParcel(parcel: Parcel) = AndroidProperties(
                minVersion = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AndroidProperties>(size)
        }

        companion object {
            /**
             * Static CREATOR for the inner type, which the outer creator also calls directly.
             */
            @JvmField
            val CREATOR = AndroidPropertiesCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR = ClientVersionPropertiesCreator()
    }
}
