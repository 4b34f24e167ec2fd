/*
 * Holds one clicked signal as Gson reads it from JSON under capitalized keys, and as a Parcelable
 * for Android bundles; every field is nullable and can be reassigned.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class ClickedSignal(
    @SerializedName("SysId") var sysId: String?,
    @SerializedName("Table") var table: String?,
    @SerializedName("Description") var description: String?,
    @SerializedName("SignalEvent") var signalEvent: String?,
    @SerializedName("CardType") var cardType: String?,
    @SerializedName("ActionId") var actionId: String?,
    @SerializedName("ActionType") var actionType: String?
) : Parcelable
