/*
 * Assembles the JSON body that requests a document. It combines the document ID, the submitted
 * parameter values, parameter data, query parameters, a raw JSON context and an offline cache key.
 * The device's default time zone is captured when the body is built and travels with the request.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PostDocumentBody {

    @SerializedName("Context")
    private JsonElement context;

    @SerializedName("DataSourceDocumentCacheKey")
    private String offlineDataSourceDocumentCacheKey;

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("ParameterData")
    private ParameterData parameterData;

    @SerializedName("QueryParameters")
    private QueryParameters queryParameters;

    @SerializedName("SubmittedForm")
    private SubmittedForm submittedForm;

    @SerializedName("TimeZoneId")
    private String timeZoneId;

    public PostDocumentBody(QueryParameters queryParameters, String documentId, List<? extends ServerParamValue> params, ParameterData parameterData, String context, String offlineDataSourceDocumentCacheKey) {
        this.documentId = documentId;
        // The context string is parsed into a JSON tree so it is nested as an object. Null stays
        // null, and malformed text makes Gson throw.
        this.context =  (context == null) ? null : new JsonParser().parse(context);
        // Null or empty params leave submittedForm null.
        if (params != null && !params.isEmpty()) {
            this.submittedForm = new SubmittedForm(params);
        }
        this.parameterData = parameterData;
        // Records the zone ID once, at construction, such as "Europe/Paris". A later change of the
        // default zone does not alter this body.
        this.timeZoneId = TimeZone.getDefault().getID();
        this.offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey;
        this.queryParameters = queryParameters;
    }

    public String getDocumentId() {
        return documentId;
    }
}
