/*
 * Carries a scope and its name from JSON and through a Parcel, written and read back as two
 * strings in the same order.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppScopeInfo(
    @SerializedName("Scope")
    val scope: String,
    @SerializedName("Name")
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scope)
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppScopeInfo> = object : Parcelable.Creator<AppScopeInfo> {
            override fun createFromParcel(parcel: Parcel): AppScopeInfo {
                return AppScopeInfo(
                    scope = parcel.readString() as String,
                    name = parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<AppScopeInfo?> = arrayOfNulls(size)
        }
    }
}
