/*
 * Parcelable Gson model of an uploaded file's name and sys_id; both are private and default to
 * null.
 */
package com.zennetec.sdk.rest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadAttachmentResult(
    @SerializedName("file_name") private val fileName: String? = null,
    @SerializedName("sys_id") private val sysId: String? = null
) :
    Parcelable
