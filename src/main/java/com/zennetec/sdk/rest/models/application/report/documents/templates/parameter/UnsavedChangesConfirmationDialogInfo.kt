package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c

/**
 * Parcelable so it can be passed in a Bundle; all four texts are required and non-null.
 */
@Parcelize
data class UnsavedChangesConfirmationDialogInfo(
    @c("Title") var title: String,
    @c("Body") var body: String,
    @c("ConfirmButtonLabel") var confirmButtonLabel: String,
    @c("CancelButtonLabel") var cancelButtonLabel: String
) : Parcelable
