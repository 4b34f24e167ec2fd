package youtube

/**
 * Error codes the YouTube IFrame player reports through onError (its `data` value).
 */
enum class YoutubeError(val code: String) {
    INVALID_PARAMETER_IN_REQUEST("2"),
    HTML5_PLAYER_ERROR("5"),
    VIDEO_NOT_FOUND("100"),
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER("101"),
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER_2("150"),
    UNKNOWN("");

    companion object {
        /** The error for a reported code; UNKNOWN for any other value. */
        fun fromValue(value: String?): YoutubeError =
            entries.firstOrNull { it != UNKNOWN && it.code == value?.trim() } ?: UNKNOWN
    }
}
