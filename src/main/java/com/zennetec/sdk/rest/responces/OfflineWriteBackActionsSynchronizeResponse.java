/*
 * Carries the per-action results returned after offline write-back actions are synchronised. The
 * list is returned as parsed and is null if ExecutionResults is missing.
 */
package com.zennetec.sdk.rest.responces;

import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OfflineWriteBackActionsSynchronizeResponse {

    @SerializedName("ExecutionResults")
    private List<OfflineWriteBackExecutionResult> offlineWriteBackExecutionResults;

    public List<OfflineWriteBackExecutionResult> getOfflineWriteBackExecutionResults() {

        return offlineWriteBackExecutionResults;
    }
}
