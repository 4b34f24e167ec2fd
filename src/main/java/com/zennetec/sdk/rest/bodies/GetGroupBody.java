/*
 * Builds the JSON request body for fetching one group of a document, and Gson writes each field
 * under the key named in its @SerializedName. The constructor receives the context strings as JSON
 * text and parses them into trees. This makes them appear as nested JSON rather than as quoted
 * strings.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetGroupBody {
    @SerializedName("DocumentContext")
    private JsonElement documentContext;

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("GroupId")
    private String groupId;

    @SerializedName("PaginationContext")
    private JsonElement paginationContext;

    @SerializedName("ParameterData")
    private ParameterData parameterData;

    @SerializedName("QueryParameters")
    private QueryParameters queryParameters;

    @SerializedName("SubmittedFilter")
    private ServerParamValue filterParams;

    @SerializedName("SubmittedForm")
    private SubmittedForm submittedForm;

    /**
     * A null pagination or document context stays null; a non-null one must be valid JSON, or
     * Gson's parser throws.
     */
    public GetGroupBody(QueryParameters queryParameters, String groupId, String paginationContext, String documentId, List<? extends ServerParamValue> params, ParameterData parameterData, String documentContext, ServerParamValue filterParams) {
        this.groupId = groupId;
        this.paginationContext = paginationContext == null ? null : JsonParser.parseString(paginationContext);
        this.documentId = documentId;
        this.documentContext = documentContext == null ? null : JsonParser.parseString(documentContext);
        this.filterParams = filterParams;
        this.parameterData = parameterData;
        this.queryParameters = queryParameters;
        // Null or empty params leave submittedForm null instead of building an empty form.
        if (params != null && !params.isEmpty()) {
            this.submittedForm = new SubmittedForm(params);
        }
    }
}
