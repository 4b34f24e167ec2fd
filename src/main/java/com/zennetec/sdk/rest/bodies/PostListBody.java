/*
 * Request body for loading the values of a list in a form: list and form IDs, a submitted form, a
 * raw JSON context and a default value ID. The public constructor stores a prepared SubmittedForm
 * as given, possibly null. The package-private constructor, used by the search subclass, always
 * builds a form from parameter values plus a search parameter.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PostListBody {

    @SerializedName("Context")
    private
    JsonElement context;

    @SerializedName("DefaultValueId")
    private
    String defaultValueId;

    @SerializedName("FormId")
    private
    String formId;

    @SerializedName("ListId")
    private
    String listId;

    @SerializedName("SubmittedForm")
    private
    SubmittedForm submittedForm;

    public PostListBody(String listId, String formId, SubmittedForm submittedForm, String context, String defaultValueId) {
        this.formId = formId;
        this.listId = listId;
        // A non-null context string is parsed into a JSON tree so it is sent as nested JSON;
        // malformed text makes Gson throw.
        this.context = context != null ? new JsonParser().parse(context) : null;
        this.submittedForm = submittedForm;
        this.defaultValueId = defaultValueId;
    }

    PostListBody(String listId, String formId, List<? extends ServerParamValue> params, String context, String searchParamName, String searchQuery, String defaultValueId) {
        this.listId = listId;
        this.formId = formId;
        this.context = context != null ? new JsonParser().parse(context) : null;
        // Null params become an empty list inside SubmittedForm, so this form always carries a
        // "Fields" list and a lower-cased search value.
        this.submittedForm = new SubmittedForm(params, new SubmittedForm.SearchParameter(searchParamName, searchQuery));
        this.defaultValueId = defaultValueId;
    }

    public JsonElement getContext() {
        return context;
    }

    public String getDefaultValueId() {
        return defaultValueId;
    }

    public String getFormId() {
        return formId;
    }

    public String getListId() {
        return listId;
    }

    public SubmittedForm getSubmittedForm() {
        return submittedForm;
    }
}
