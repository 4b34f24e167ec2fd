/*
 * Wraps the Applications list of a reply. A missing list yields a new empty ArrayList on every
 * call, so edits to that list are not kept.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.application.ApplicationModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ApplicationsResponse {

    @SerializedName("Applications")
    private List<ApplicationModel> applicationModels;

    public List<ApplicationModel> getApplicationModels() {

        return applicationModels == null ? new ArrayList<>() : applicationModels;
    }
}
