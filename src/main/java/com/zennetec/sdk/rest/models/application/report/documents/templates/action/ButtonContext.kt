/*
 * Holds the UI location of an action's button. It is mapped from the JSON key UILocation and can
 * be put in a Parcel.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ButtonContext(
    @SerializedName("UILocation")
    var uiLocation: String? = null
): Parcelable
