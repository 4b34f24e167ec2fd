/*
 * Describes a chat channel that Gson fills from JSON using the serialized names, and lets it
 * travel in a Parcel. writeToParcel and the creator must keep the same field order: id, type, the
 * flag as an int, global search id, and search app config id. Equality, hashing and the text form
 * cover all five fields, including the private ones.
 */
package com.zennetec.sdk.properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal class ChatChannelConfiguration(
    @SerializedName("mobileChannelId")
    val id: String,

    @SerializedName("mobileChannelType")
    private val type: String?,

    @SerializedName("nassEnabled")
    val nassEnabled: Boolean,

    @SerializedName("globalSearchId")
    private val globalSearchId: String?,

    @SerializedName("searchAppConfigId")
    val searchAppConfigId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        // The flag is stored as 1 or 0; the creator reads any non-zero int as true.
        parcel.writeInt(if (nassEnabled) 1 else 0)
        parcel.writeString(globalSearchId)
        parcel.writeString(searchAppConfigId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatChannelConfiguration) {
            return false
        }

        if (id != other.id) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (nassEnabled != other.nassEnabled) {
            return false
        }
        if (globalSearchId != other.globalSearchId) {
            return false
        }
        if (searchAppConfigId != other.searchAppConfigId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, as in Java.
        result = 31 * result + nassEnabled.hashCode()
        result = 31 * result + (globalSearchId?.hashCode() ?: 0)
        result = 31 * result + (searchAppConfigId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatChannelConfiguration(id=$id, type=$type, nassEnabled=$nassEnabled, globalSearchId=$globalSearchId, searchAppConfigId=$searchAppConfigId)"
    }


    class ChatChannelConfigurationCreator : Parcelable.Creator<ChatChannelConfiguration> {
        /**
         * Reads values in write order; id must be present, since !! throws when the string read is
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = ChatChannelConfiguration(
            id = parcel.readString()!!,
            type = parcel.readString(),
            nassEnabled = parcel.readInt() != 0,
            globalSearchId = parcel.readString(),
            searchAppConfigId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ChatChannelConfiguration>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field that the Parcelable framework can find.
         */
        @JvmField
        val CREATOR = ChatChannelConfigurationCreator()
    }
}
