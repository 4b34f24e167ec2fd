package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName as c

/**
 * Feedback choices that can be sent for a response, each tagged with a string value.
 */
enum class Feedback {
    @c("Accepted")
    Accepted,

    @c("Rejected")
    Rejected,

    @c("Ignored")
    Ignored,

    @c("")
    Reset;
}
