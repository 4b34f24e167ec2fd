/*
 * Carries the text of a two-button confirmation dialog, which Gson reads from capitalized JSON
 * keys.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code, and all four properties are required non-null strings.
 */
@Parcelize
data class UnsavedChangesConfirmationDialogInfo(
    @SerializedName("Title") var title: String,
    @SerializedName("Body") var body: String,
    @SerializedName("ConfirmButtonLabel") var confirmButtonLabel: String,
    @SerializedName("CancelButtonLabel") var cancelButtonLabel: String
) : Parcelable
