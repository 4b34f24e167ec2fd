package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c

@Parcelize
data class ClickedSignal(
    @c("SysId") var sysId: String?,
    @c("Table") var table: String?,
    @c("Description") var description: String?,
    @c("SignalEvent") var signalEvent: String?,
    @c("CardType") var cardType: String?,
    @c("ActionId") var actionId: String?,
    @c("ActionType") var actionType: String?
) : Parcelable
