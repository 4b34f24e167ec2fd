/*
 * Carries an HTTP message's headers and body as two strings and flattens them into an Android
 * Parcel; subclasses override writeToParcel and supply their own CREATOR to add fields.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable

open class OKHttpCall(open val headers: String, open val body: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OKHttpCall> = OKHttpCallCreator()
    }

    override fun describeContents() = 0

    /**
     * Headers are written before body, and createFromParcel must read them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headers)
        out.writeString(body)
    }

    class OKHttpCallCreator : Parcelable.Creator<OKHttpCall> {
        override fun createFromParcel(source: Parcel): OKHttpCall =
            OKHttpCall(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<OKHttpCall?> = arrayOfNulls(size)
    }
}
