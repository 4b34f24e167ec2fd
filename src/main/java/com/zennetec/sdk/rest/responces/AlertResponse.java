/*
 * Holds the server's reply to an action. It says whether the action succeeded and which alerts to
 * show, and it can carry follow-ups: an updated document, attachment upload URLs, a refreshed
 * item, a destination document or redirection, and flags for dismissing the screen or starting an
 * offline cache download. Gson fills the fields from the JSON keys named in each SerializedName,
 * while the constructors build replies locally with only some parts set. Only the document can
 * change after construction, through updateDocument. Most getters return null or false when their
 * key was absent.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.DestinationDocumentModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class AlertResponse {

    @SerializedName("IsSuccessful")
    private boolean isSuccessful = true;
    @SerializedName("DismissScreen")
    private boolean isDismissScreen;
    @SerializedName("AlertsRequireDismissal")
    private boolean alertsRequireDismissal;
    @SerializedName("Alerts")
    private List<AlertModel> alerts;
    @SerializedName("Document")
    private FullDocumentNetworkModel fullDocumentNetworkModel;
    @SerializedName("Attachments")
    private Map<String, AttachmentResponse> attachments;
    @SerializedName("RefreshMessage")
    private String refreshMessage;
    @SerializedName("RefreshedItem")
    private RefreshedItem refreshedItem;
    @SerializedName("UpdateMessage")
    private String updateMessage;
    @SerializedName("DestinationDocument")
    private DestinationDocumentModel destinationDocumentModel;
    @SerializedName("Redirection")
    private Redirection redirection;
    @SerializedName("TriggerOfflineCacheDownload")
    private boolean triggerOfflineCacheDownload;

    /**
     * Leaves every field at its default: isSuccessful is true, the other flags are false and the
     * rest are null.
     */
    public AlertResponse() {

    }

    public AlertResponse(FullDocumentNetworkModel fullDocumentNetworkModel) {

        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel) {

        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel, RefreshedItem refreshedItem) {

        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.refreshedItem = refreshedItem;
    }

    public AlertResponse(List<AlertModel> alerts, FullDocumentNetworkModel fullDocumentNetworkModel, Map<String, AttachmentResponse> attachments, RefreshedItem refreshedItem) {

        this.alerts = alerts;
        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
        this.attachments = attachments;
        this.refreshedItem = refreshedItem;
    }

    /**
     * Substitutes an immutable empty list for a missing Alerts key, so callers can iterate without
     * a null check but cannot add to the result.
     */
    public List<AlertModel> getAlerts() {

        return alerts == null ? Collections.emptyList() : alerts;
    }

    public Map<String, AttachmentResponse> getAttachments() {

        return attachments;
    }

    public DestinationDocumentModel getDestinationDocumentModel() {

        return destinationDocumentModel;
    }

    public FullDocumentNetworkModel getDocument() {

        return fullDocumentNetworkModel;
    }

    public Redirection getRedirection() {

        return redirection;
    }

    public String getRefreshMessage() {

        return refreshMessage;
    }

    public RefreshedItem getRefreshedItem() {

        return refreshedItem;
    }

    public boolean getTriggerOfflineCacheDownload() {

        return triggerOfflineCacheDownload;
    }

    public String getUpdateMessage() {

        return updateMessage;
    }

    public boolean isDismissScreen() {

        return isDismissScreen;
    }

    public boolean isSuccessful() {

        return isSuccessful;
    }

    /**
     * Returns the AlertsRequireDismissal flag under another name; it is false when the key was
     * absent.
     */
    public boolean shouldPersistAlerts() {

        return alertsRequireDismissal;
    }

    /**
     * Replaces the held document, letting a caller swap in a newer version while keeping the
     * alerts, attachments and flags already received.
     */
    public void updateDocument(FullDocumentNetworkModel fullDocumentNetworkModel) {

        this.fullDocumentNetworkModel = fullDocumentNetworkModel;
    }

    /**
     * Upload details for one entry of the Attachments map: a single upload URL plus a map of
     * further URLs keyed by string, either of which may be null.
     */
    public static class AttachmentResponse {

        @SerializedName("ParameterActionAttachmentURLs")
        private Map<String, UrlModel> parameterActionAttachmentUrls;
        @SerializedName("AttachmentUploadURL")
        private UrlModel attachmentUploadUrl;

        public AttachmentResponse(UrlModel attachmentUploadUrl, Map<String, UrlModel> parameterActionAttachmentUrls) {

            this.attachmentUploadUrl = attachmentUploadUrl;
            this.parameterActionAttachmentUrls = parameterActionAttachmentUrls;
        }

        public UrlModel getAttachmentUploadUrl() {

            return attachmentUploadUrl;
        }

        public Map<String, UrlModel> getParameterActionAttachmentUrls() {

            return parameterActionAttachmentUrls;
        }
    }
}
