/*
 * Wraps the JSON "ExecutionResults" array as a list of OfflineWriteBackExecutionResultV2 entries,
 * each tied to an action id.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class OfflineWriteBackActionsSynchronizeResponseV2(
        @SerializedName("ExecutionResults")
        val offlineWriteBackExecutionResults: List<OfflineWriteBackExecutionResultV2>
)
