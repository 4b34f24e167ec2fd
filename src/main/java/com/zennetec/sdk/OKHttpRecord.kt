/*
 * Packs one captured HTTP exchange (id, url, optional request, response, time and template type)
 * into a Parcel and rebuilds it from one. Each optional field is written as a presence int, 0 or
 * 1, followed by its value only when the int is 1.
 */
package com.zennetec.sdk

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

data class OKHttpRecord(
    val id: String,
    val url: String,
    val request: OKHttpRequestCall?,
    val response: OKHttpResponseCall?,
    val time: Long?,
    val templateType: TemplateType?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        if(request == null) out.writeInt(0) else {
            out.writeInt(1)
            // The request's fields are written inline with no class marker, so the reader must
            // call OKHttpRequestCall.CREATOR at exactly this position.
            request.writeToParcel(out, flags)
        }
        if(response == null) out.writeInt(0) else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
        if(time == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(time)
        }
        if(templateType == null) out.writeInt(0) else {
            out.writeInt(1)
            // The template type is stored by its enum name; on read, valueOf throws if the name is
            // not a TemplateType constant.
            out.writeString(templateType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OKHttpRecord> = OKHttpRecordCreator()
    }

    class OKHttpRecordCreator : Parcelable.Creator<OKHttpRecord> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the write order. For
         * example, with a null request and time 1500, the reader gets flag 0, then the response
         * flag, then flag 1 followed by 1500.
         */
        override fun createFromParcel(source: Parcel): OKHttpRecord =
            OKHttpRecord(
                source.readString()!!,
                source.readString()!!,
                if(source.readInt() == 0) null else
                    OKHttpRequestCall.CREATOR.createFromParcel(source),
                if(source.readInt() == 0) null else
                    OKHttpResponseCall.CREATOR.createFromParcel(source),
                if(source.readInt() == 0) null else
                    source.readLong(),
                if(source.readInt() == 0) null else
                    TemplateType.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<OKHttpRecord?> = arrayOfNulls(size)
    }
}
