/*
 * Extends the base call with the HTTP method and parcels all three strings; its CREATOR rebuilds a
 * request rather than a plain OKHttpCall.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable

data class OKHttpRequestCall(
    override val headers: String,
    override val body: String,
    val method: String
) : OKHttpCall(headers, body) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OKHttpRequestCall> = OKHttpRequestCallCreator()
    }

    /**
     * Replaces the base write instead of calling it, so headers and body are written here, then
     * method, matching the three reads below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headers)
        out.writeString(body)
        out.writeString(method)
    }

    class OKHttpRequestCallCreator : Parcelable.Creator<OKHttpRequestCall> {
        override fun createFromParcel(source: Parcel): OKHttpRequestCall =
            OKHttpRequestCall(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<OKHttpRequestCall?> = arrayOfNulls(size)
    }
}
