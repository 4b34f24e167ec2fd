/*
 * Polling states Gson maps from the lowercase strings processing and success.
 */
package com.zennetec.mobilesky.parameter.lanviTo.model.networking.polling

import com.google.gson.annotations.SerializedName

enum class PollingStatusEntity {
    @SerializedName("processing")
    Processing,

    @SerializedName("success")
    Success;
}
