/*
 * Reads a result object whose payload key holds the latest score.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class StrippedReportResponse(
    @SerializedName("result") var payload: SingleScorePayload?
)
