/*
 * Reads a forbidden-access error body: a status string and the error object parsed as an alert
 * model, each null when absent.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import com.google.gson.annotations.SerializedName;

public class ForbiddenResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private AlertModel alert;

    public AlertModel getAlert() {

        return alert;
    }

    public String getStatus() {

        return status;
    }
}
