package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName as c

/**
 * Wrapper whose "result" member holds the polling reply.
 */
data class PollingResultEntity(
        @c("result")
        val pollingResponseEntity: PollingResponseEntity
        )
