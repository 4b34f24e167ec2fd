/*
 * Holds the parameters parsed from a deep link, named for Gson through @SerializedName, and
 * carries them between components as a Parcelable written by hand. writeToParcel and
 * DeepLinkParamsCreator must read and write the same fields in the same order. The nullable
 * Boolean and enum are each preceded by a presence int so null survives the round trip.
 */
package com.zennetec.mobilesky.deeplink

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeepLinkParams(
    @SerializedName(SERIALIZED_NAME_INSTANCE_ID) val instanceId: String?,
    @SerializedName(SERIALIZED_NAME_INSTANCE_NAME) val instanceName: String?,
    @SerializedName(SERIALIZED_NAME_INSTANCE_URL) val instanceUrl: String?,
    @SerializedName(SERIALIZED_NAME_URL) val url: String?,
    @SerializedName(SERIALIZED_NAME_FORCE_LOCAL_LOGIN) val forceLocalLogin: Boolean?,
    @SerializedName(SERIALIZED_NAME_ACTION) val action: DeepLinkAction?,
    @SerializedName(SERIALIZED_NAME_REPAYLOAD) val redirectPayload: String?,
    @SerializedName(SERIALIZED_NAME_FORCE_SSO_ID) val forceSsoId: String?,
    @SerializedName(SERIALIZED_NAME_CUSTOM_SCHEME) val customScheme: String?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(instanceId)
        dest.writeString(instanceName)
        dest.writeString(instanceUrl)
        dest.writeString(url)
        // A null Boolean writes 0; true writes 1 then 1; false writes 1 then 0.
        if (forceLocalLogin == null) {
            dest.writeInt(0) // null case
        } else {
            dest.writeInt(1) // non null case
            dest.writeInt(if (forceLocalLogin) 1 else 0) // Single value
        }
        if (action == null) {
            dest.writeInt(0) // null case
        } else {
            dest.writeInt(1) // non null case
            // Stored by constant name and restored with valueOf, so renaming a constant makes an
            // old parcel fail to read.
            dest.writeString(action.name)
        }
        dest.writeString(redirectPayload)
        dest.writeString(forceSsoId)
        dest.writeString(customScheme)
    }

    class DeepLinkParamsCreator : Parcelable.Creator<DeepLinkParams> {
        /**
         * Reads in exactly the write order; each presence int is read before its value, left to
         * right.
         */
        override fun createFromParcel(parcel: Parcel) =
            DeepLinkParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else DeepLinkAction.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) =
            arrayOfNulls<DeepLinkParams?>(size)
    }

    /**
     * Gson maps these JSON strings, such as "prefill", to the constants; the Parcel uses the
     * constant names instead.
     */
    enum class DeepLinkAction {
        @SerializedName("redirect")
        REDIRECT,

        @SerializedName("ulink")
        UNIVERSAL_LINK,

        @SerializedName("prefill")
        PREFILL_INSTANCE,

        @SerializedName("ssoPrefill")
        SSO_PREFILL,

        @SerializedName("launch_button")
        LAUNCH_BUTTON,

        @SerializedName("open_url")
        OPEN_URL
    }

    companion object {

        private const val SERIALIZED_NAME_INSTANCE_ID = "instanceId"

        private const val SERIALIZED_NAME_INSTANCE_NAME = "instanceName"

        private const val SERIALIZED_NAME_INSTANCE_URL = "instanceUrl"

        private const val SERIALIZED_NAME_URL = "url"

        private const val SERIALIZED_NAME_FORCE_LOCAL_LOGIN = "forceLocalLogin"

        private const val SERIALIZED_NAME_ACTION = "action"

        private const val SERIALIZED_NAME_REPAYLOAD = "redirectPayload"

        private const val SERIALIZED_NAME_FORCE_SSO_ID = "forceSsoId"

        private const val SERIALIZED_NAME_CUSTOM_SCHEME = "customScheme"

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkParams> = DeepLinkParamsCreator()
    }
}
