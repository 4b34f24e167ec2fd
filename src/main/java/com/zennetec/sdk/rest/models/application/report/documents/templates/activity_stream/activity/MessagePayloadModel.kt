package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.parceler.Parcels

/**
 * Payload of a collaboration chat message.
 *
 * @property message message body of the collaboration chat entry
 * @property attachments list of attachments included in the message
 */
@Parcelize
@TypeParceler<List<AttachmentActivityModel>?, AttachmentListParceler>
data class MessagePayloadModel(
    @SerializedName("Message") val message: String?,
    @SerializedName("Attachments") val attachments: List<AttachmentActivityModel>?,
) : Parcelable

/**
 * AttachmentActivityModel is a Parceler model, so each one travels in its Parceler wrapper after
 * the count; -1 stands for a null list.
 */
internal object AttachmentListParceler : Parceler<List<AttachmentActivityModel>?> {
    override fun create(parcel: Parcel): List<AttachmentActivityModel>? {
        val size = parcel.readInt()
        if (size < 0) return null
        return List(size) {
            Parcels.unwrap<AttachmentActivityModel>(parcel.readParcelable(AttachmentActivityModel::class.java.classLoader))
        }
    }

    override fun List<AttachmentActivityModel>?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(Parcels.wrap(it), flags) }
        }
    }
}
