/*
 * Parcelable Gson model carrying session notifications; the list defaults to empty when the
 * constructor gets no argument.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentSessionResponse(
    @SerializedName("notifications")
    val notifications: List<SessionNotification> = arrayListOf(),
) : Parcelable
