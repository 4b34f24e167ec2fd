/*
 * Describes one write-back action request. It holds the document and its submitted values, the
 * action ID, the action's own form, optional destination values and segment index, a JSON context
 * and the device time zone. Three constructors build it either from parameter data or from form
 * lists, and a copy constructor duplicates an existing body. Setters let later steps attach a
 * result context, replace the action form or set parameter data, for example before the body is
 * listed in PostOfflineWriteBackActionsBody.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

public class PostWriteBackActionBody {
    @SerializedName("ActionId")
    private String actionId;

    @SerializedName("ActionResultContext")
    private JsonElement actionResultContext;

    @SerializedName("Context")
    private JsonElement context;

    @SerializedName("DestinationSubmittedForm")
    private SubmittedForm destinationSubmittedForm;

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("DocumentSubmittedForm")
    private SubmittedForm documentForm;

    @SerializedName("ParameterData")
    private ParameterData parameterData;

    /**
     * Stays null unless a constructor receives a segment index of 0 or more.
     */
    @SerializedName("RequestedSegmentIndex")
    private Integer requestedSegmentIndex = null;

    @SerializedName("SubmittedForm")
    private SubmittedForm form;

    @SerializedName("TimeZoneId")
    private String timeZoneId;

    /**
     * Builds a body driven by parameter data; the action form and the destination form stay null.
     * The document form is always created, and it is empty when documentParams is null.
     */
    public PostWriteBackActionBody(String documentId, List<? extends ServerParamValue> documentParams, ParameterData parameterData, String actionId, String actionContext) {
        this.parameterData = parameterData;
        this.documentForm = new SubmittedForm(documentParams);
        this.documentId = documentId;
        this.actionId = actionId;
        if (actionContext != null) {
            this.context = new JsonParser().parse(actionContext);
        }
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    public PostWriteBackActionBody(String documentId, List<? extends ServerParamValue> documentParams, String actionId, List<? extends ServerParamValue> serverFormParams, String actionContext) {
        // Passes null destinations and -1, so no destination form is built and
        // requestedSegmentIndex stays null.
        this(documentId, documentParams, actionId, serverFormParams, null, -1, actionContext);
    }

    public PostWriteBackActionBody(String documentId, List<? extends ServerParamValue> documentParams, String actionId, List<? extends ServerParamValue> serverFormParams, List<? extends ServerParamValue> destinationParams, int segmentIndex, String actionContext) {
        this.documentId = documentId;
        this.documentForm = new SubmittedForm(documentParams);
        this.actionId = actionId;
        this.form = new SubmittedForm(serverFormParams);
        // Only non-negative indexes are stored: -1 means no segment, while 0 and above are kept.
        if (segmentIndex > -1) {
            this.requestedSegmentIndex = segmentIndex;
        }
        // Null or empty destination values leave destinationSubmittedForm null.
        if (!(destinationParams == null || destinationParams.isEmpty())) {
            this.destinationSubmittedForm = new SubmittedForm(destinationParams);
        }
        if (actionContext != null) {
            this.context = new JsonParser().parse(actionContext);
        }
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    /**
     * Shallow copy: the forms, JSON trees and parameter data are the same objects as in the
     * source, so changing one of them through either body affects both.
     */
    public PostWriteBackActionBody(PostWriteBackActionBody actionBody) {
        this.actionId = actionBody.actionId;
        this.documentId = actionBody.documentId;
        this.documentForm = actionBody.documentForm;
        this.form = actionBody.form;
        this.destinationSubmittedForm = actionBody.destinationSubmittedForm;
        this.context = actionBody.context;
        this.timeZoneId = actionBody.timeZoneId;
        this.parameterData = actionBody.parameterData;
        this.requestedSegmentIndex = actionBody.requestedSegmentIndex;
        this.actionResultContext = actionBody.actionResultContext;
    }

    public String getActionId() {
        return this.actionId;
    }

    public JsonElement getActionResultContext() {
        return this.actionResultContext;
    }

    public JsonElement getContext() {
        return this.context;
    }

    public SubmittedForm getDestinationSubmittedForm() {
        return this.destinationSubmittedForm;
    }

    public SubmittedForm getDocumentForm() {
        return this.documentForm;
    }

    /**
     * Concatenates the IDs of the action form's fields with no separator, so IDs "a" and "b" give
     * "ab". It needs form to be set, which the parameter-data constructor leaves null until
     * setForm is called.
     */
    public String getFieldChangeName() {
        return this.form.getFields();
    }

    public SubmittedForm getForm() {
        return this.form;
    }

    public ParameterData getParameterData() {
        return this.parameterData;
    }

    public Integer getRequestedSegmentIndex() {
        return this.requestedSegmentIndex;
    }

    public void setActionResultContext(JsonElement actionResultContext) {
        this.actionResultContext = actionResultContext;
    }

    /**
     * Replaces the action form with a new SubmittedForm, which drops any offline date set on the
     * previous one.
     */
    public void setForm(List<? extends ServerParamValue> serverParamValues) {
        this.form = new SubmittedForm(serverParamValues);
    }

    public void setParameterData(ParameterData parameterData) {
        this.parameterData = parameterData;
    }
}
