/*
 * Extends the filter list body with a "Start" offset. It reuses the parent's search-form
 * constructor, so the lower-cased query is sent alongside the offset.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PostFilterSearchListBody extends PostFilterListBody {

    @SerializedName("Start")
    private int start;

    public PostFilterSearchListBody(String listId, String documentId, String searchParam, String query, int start) {
        super(listId, documentId, searchParam, query);
        this.start = start;
    }

    public int getStart() {
        return start;
    }
}
