/*
 * Request body for loading a filter list of a document, holding the list ID, the document ID and a
 * SubmittedFilterForm. The public constructor takes a ready-made form. The package-private one
 * builds a form around a single search parameter for the search subclass.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class PostFilterListBody {

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("ListId")
    private String listId;

    @SerializedName("SubmittedForm")
    private SubmittedFilterForm submittedForm;

    public PostFilterListBody(String listId, String documentId, SubmittedFilterForm submittedFilterForm) {
        this.documentId = documentId;
        this.listId = listId;
        this.submittedForm = submittedFilterForm;
    }

    PostFilterListBody(String listId, String documentId, String searchParamName, String searchQuery) {
        this.listId = listId;
        this.documentId = documentId;
        // SearchParameter lower-cases the query, so "ABC" is sent as "abc".
        this.submittedForm = new SubmittedFilterForm(new SubmittedFilterForm.SearchParameter(searchParamName, searchQuery));
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public String getListId() {
        return this.listId;
    }

    public SubmittedFilterForm getSubmittedForm() {
        return this.submittedForm;
    }
}
