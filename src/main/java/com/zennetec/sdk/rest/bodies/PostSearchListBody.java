/*
 * Search variant of the list body that adds a "Start" offset. The parent constructor it calls
 * always builds a SubmittedForm from the parameter values and a search parameter whose query is
 * lower-cased.
 */
package com.zennetec.sdk.rest.bodies;

import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PostSearchListBody extends PostListBody {

    @SerializedName("Start")
    private int start;

    public PostSearchListBody(String listId, String formId, List<? extends ServerParamValue> serverParamValues, String context, String searchParamName, String searchQuery, int start, String defaultValueId) {
        super(listId, formId, serverParamValues, context, searchParamName, searchQuery, defaultValueId);
        this.start = start;
    }

    public int getStart() {
        return start;
    }

}
