/*
 * Extends the base call with a status code and an optional message, parcelling headers, body, code
 * and message in that order and reading them back the same way.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable

data class OKHttpResponseCall(
    override val headers: String,
    override val body: String,
    val code: Int,
    val message: String?
) : OKHttpCall(headers, body) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OKHttpResponseCall> = OKHttpResponseCallCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headers)
        out.writeString(body)
        out.writeInt(code)
        // writeString accepts null and readString returns it, so a null message round-trips,
        // whereas headers and body are read with !! and must be present.
        out.writeString(message)
    }

    class OKHttpResponseCallCreator : Parcelable.Creator<OKHttpResponseCall> {
        override fun createFromParcel(source: Parcel): OKHttpResponseCall =
            OKHttpResponseCall(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()
            )

        override fun newArray(size: Int): Array<OKHttpResponseCall?> = arrayOfNulls(size)
    }
}
