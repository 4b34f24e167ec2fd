/*
 * Gson model of video settings: a platform sent as "0" or "1" and a nullable recording flag.
 * Setters are private, so values come only from deserialisation, and equals, hashCode and toString
 * all cover both fields.
 */
package com.zennetec.sdk.properties

import com.google.gson.annotations.SerializedName

class VideoSettings {

    enum class Platform {
        @SerializedName("0")
        IOS,

        @SerializedName("1")
        ANDROID
    }

    @SerializedName("Platform")
    var platform: Platform? = null
        private set

    @SerializedName("VideoRecordingEnabled")
    var videoRecordingEnabled: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoSettings) return false

        if (platform != other.platform) return false
        if (videoRecordingEnabled != other.videoRecordingEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two instances with both fields null are equal and share
        // hash 0.
        var result = platform?.hashCode() ?: 0
        result = 31 * result + (videoRecordingEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoSettings(platform=$platform, videoRecordingEnabled=$videoRecordingEnabled)"
    }

}
