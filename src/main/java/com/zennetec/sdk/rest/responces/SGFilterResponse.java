/*
 * Unwraps the Filter key of a reply into the server filters model. The field is package-private
 * and null when absent.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;

import com.google.gson.annotations.SerializedName;

public class SGFilterResponse {

    @SerializedName("Filter")
    ServerFilters serverFilters;


    public ServerFilters getServerFilters() {

        return serverFilters;
    }
}
