/*
 * Holds the pre-login landing page properties parsed by Gson and makes them Parcelable so they can
 * travel in a Bundle or Intent.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.custom_properties.PreLoginProperties

data class PreAuthMobileProperties(
        @SerializedName("preLoginLandingPage")
        var preLoginProperties: PreLoginProperties? = null
):Parcelable{
    companion object CREATOR : Parcelable.Creator<PreAuthMobileProperties> {
       override fun createFromParcel(parcel: Parcel): PreAuthMobileProperties {
           // Reads back the one value writeToParcel writes, using this class's class loader to
           // resolve the nested type; a null written value reads back as null.
           return PreAuthMobileProperties(
                   parcel.readParcelable(PreAuthMobileProperties::class.java.classLoader))
       }

       override fun newArray(size: Int): Array<PreAuthMobileProperties?> {
           return arrayOfNulls(size)
       }
    }
   override fun describeContents(): Int {
       return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeParcelable(preLoginProperties, flags)
   }
}
