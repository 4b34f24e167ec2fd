/*
 * Wraps the polling response, which Gson reads from the JSON key result.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName

data class PollingResultEntity(
        @SerializedName("result")
        val pollingResponseEntity: PollingResponseEntity
        )
