/*
 * Gson reads the response's boolean "result" field into the flag that isAnalyticsDisabled()
 * returns.
 */
package com.zennetec.sdk.rest.bodies;

import com.google.gson.annotations.SerializedName;

public class AnalyticsFrameworkDisabledResult {
    @SerializedName("result")
    protected boolean isAnalyticsDisabled;

    public boolean isAnalyticsDisabled() {
        return isAnalyticsDisabled;
    }
}
