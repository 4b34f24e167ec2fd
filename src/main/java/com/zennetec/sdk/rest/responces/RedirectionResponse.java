/*
 * Unwraps the Redirection key of a reply so callers get the redirection directly; it is null when
 * absent.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.general.Redirection;

import com.google.gson.annotations.SerializedName;

public class RedirectionResponse {

    @SerializedName("Redirection")
    private Redirection redirection;

    public Redirection getRedirection() {

        return redirection;
    }
}
