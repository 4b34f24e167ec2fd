package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName as c

/**
 * Polling state: Processing while work continues, Success once it has finished.
 */
enum class PollingStatusEntity {
    @c("processing")
    Processing,

    @c("success")
    Success;
}
