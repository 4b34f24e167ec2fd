/*
 * Carries the outcome of an action run through offline write-back, read from JSON by Gson: its id,
 * the alerts raised and attachments keyed by string.
 */
package com.zennetec.sdk.rest.models.actions;

import com.zennetec.sdk.rest.responces.AlertResponse;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class OfflineWriteBackExecutionResult {

    @SerializedName("ActionId")
    private String actionId;
    @SerializedName("Alert")
    private List<AlertModel> alerts;
    @SerializedName("Attachments")
    private Map<String, AlertResponse.AttachmentResponse> attachments;

    public String getActionId() {
        return this.actionId;
    }

    public List<AlertModel> getAlerts() {
        // Returns null, not an empty list, when the JSON had no Alert entry.
        return this.alerts;
    }

    public Map<String, AlertResponse.AttachmentResponse> getAttachments() {
        return this.attachments;
    }

    public void setAlertModel(final List<AlertModel> alertModel) {
        this.alerts = alertModel;
    }
}
