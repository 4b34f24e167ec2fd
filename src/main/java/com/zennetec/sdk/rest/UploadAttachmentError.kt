/*
 * Parcelable Gson model of an upload error; only message is readable outside, detail stays
 * private.
 */
package com.zennetec.sdk.rest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadAttachmentError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("detail") private val detail: String? = null
) : Parcelable
