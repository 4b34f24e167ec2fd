/*
 * Request body holding only a document ID, serialized by Gson as {"DocumentId": ...}.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class SGFilterRequest {
    @SerializedName("DocumentId")
    private String documentId;

    public SGFilterRequest(String documentId) {
        this.documentId = documentId;
    }
}
