/*
 * Enumerates feedback values Gson writes by name; Reset is written as an empty string.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.feedback

import com.google.gson.annotations.SerializedName

enum class Feedback {
    @SerializedName("Accepted")
    Accepted,

    @SerializedName("Rejected")
    Rejected,

    @SerializedName("Ignored")
    Ignored,

    @SerializedName("")
    Reset;
}
