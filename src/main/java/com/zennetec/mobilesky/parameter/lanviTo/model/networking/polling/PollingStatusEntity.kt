package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import w8.c

/**
 * Polling state: Processing while work continues, Success once it has finished.
 */
enum class PollingStatusEntity {
    @c("processing")
    Processing,

    @c("success")
    Success;
}
