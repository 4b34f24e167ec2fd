/*
 * Holds Gson-mapped settings, decides whether a package ID is permitted, and converts itself to
 * and from an Android Parcel. The write and read sides must handle the fields in the same order,
 * with the nested pre-login block placed after a presence marker.
 */
package com.zennetec.custom_properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomProperties(
    @SerializedName("allowed_mobile_apps")
    private val allowedMobileApps: String? = null,

    @SerializedName("blocked_mobile_apps_redirect")
    val blockedAppRedirect: String? = null,

    @SerializedName("SNExternalBrowserAndroid")
    val externalBrowser: String = "",

    @SerializedName("SNAuthenticationBrowserAndroid")
    val authenticationBrowser: String = "",

    @SerializedName("preLoginLandingPage")
    val preLoginProperties: PreLoginProperties? = null
) : Parcelable {

    /**
     * Writes the four strings in constructor order, then either 1 followed by the nested object's
     * own fields, or only 0 when it is null; createFromParcel reads this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allowedMobileApps)
        parcel.writeString(blockedAppRedirect)
        parcel.writeString(externalBrowser)
        parcel.writeString(authenticationBrowser)
        preLoginProperties?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true even for an empty string, which isPackageAllowed treats as allowing everything.
     */
    fun hasAllowedMobileApps(): Boolean = allowedMobileApps != null

    /**
     * A null or empty list allows every package; otherwise the list is split on commas, trimmed
     * and matched exactly, so "com.a, com.b" allows "com.b" but not "com".
     */
    fun isPackageAllowed(packageId: String): Boolean {
        return if (allowedMobileApps.isNullOrEmpty()) true else {
            allowedMobileApps?.split(",")?.map { it.trim() }?.contains(packageId) ?: false
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomProperties> {
        override fun createFromParcel(parcel: Parcel): CustomProperties {
            // The two non-null assertions rely on writeToParcel having stored the non-nullable
            // browser fields.
            return CustomProperties(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PreLoginProperties.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomProperties?> {
            return arrayOfNulls(size)
        }
    }
}
