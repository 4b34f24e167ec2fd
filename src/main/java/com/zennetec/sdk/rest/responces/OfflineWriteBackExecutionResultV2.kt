/*
 * Describes one entry of the "ExecutionResults" array: the action id, its alerts, a string-keyed
 * map of attachment responses and the refreshed item, each bound to its JSON key by Gson.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

data class OfflineWriteBackExecutionResultV2(
        @SerializedName("ActionId")
        val actionId: String,
        @SerializedName("Alert")
        val alerts: List<AlertModel>,
        @SerializedName("Attachments")
        val attachments: Map<String, AlertResponse.AttachmentResponse>,
        @SerializedName("RefreshedItem")
        val refreshedItem: RefreshedItem
)
