/*
 * Models the reply to an attachment upload, built by Gson from a JSON string through parse or from
 * a parcel. A custom Parceler writes the whole response as one JSON string and reads it back with
 * the same Gson instance, so parcel round trips follow Gson's field mapping instead of per-field
 * parcelling. The session's notifications are turned into AlertModel entries for display.
 */
package com.zennetec.sdk.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.AttachmentSessionResponse
import com.zennetec.sdk.rest.models.NotificationType
import com.zennetec.sdk.rest.models.actions.AlertModel
import core.AppManager
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadAttachmentResponse(
    @SerializedName("result") private var result: UploadAttachmentResult? = null,
    @SerializedName("error") val error: UploadAttachmentError? = null,
    @SerializedName("session") val session: AttachmentSessionResponse
) : Parcelable {

    // The response is written to and read from a parcel as its JSON form
    companion object : Parceler<UploadAttachmentResponse> {
        /**
         * Taken from the AppManager instance on first use, so that manager must be
         * initialised before any parcel or JSON work here.
         */
        val gson: Gson by lazy {
            AppManager.getInstance().component.gson()
        }

        fun parse(response: String): UploadAttachmentResponse =
            gson.fromJson(response, UploadAttachmentResponse::class.java)

        /**
         * Reads the single string written by write below; the two must stay in step for parcels to
         * round-trip.
         */
        override fun create(parcel: Parcel): UploadAttachmentResponse =
            gson.fromJson(parcel.readString(), UploadAttachmentResponse::class.java)

        override fun UploadAttachmentResponse.write(dest: Parcel, flags: Int) {
            dest.writeString(gson.toJson(this))
        }
    }

    /**
     * Empty when there is no error or the error has no message.
     */
    val errorMessage: String
        get() = error?.message ?: ""

    val alerts: List<AlertModel>
        get() {
            // One alert per notification in the same order, each with an empty string first;
            // notification types other than ERROR and INFO get a null alert type.
            return session.notifications.map { notification ->
                AlertModel(
                    "", notification.text, when (notification.type) {
                        NotificationType.ERROR -> AlertModel.AlertType.error
                        NotificationType.INFO -> AlertModel.AlertType.info
                        else -> null
                    }
                )
            }
        }
}
