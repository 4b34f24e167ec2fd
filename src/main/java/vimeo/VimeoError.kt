package vimeo

/**
 * Error names the Vimeo player reports through its `error` event (the event's `name`).
 */
enum class VimeoError(val errorName: String) {
    PLAYBACK_ERROR("PlaybackError"),
    NO_TITLE_ERROR("NoTitleError"),
    PLAY_INTERRUPTED_ERROR("PlayInterrupted"),
    PASSWORD_ERROR("PasswordError"),
    PRIVACY_ERROR("PrivacyError"),
    NOT_FOUND_ERROR("NotFoundError"),
    UNKNOWN("");

    companion object {
        /** The error for a reported name; UNKNOWN for any other value. */
        fun fromValue(value: String?): VimeoError =
            entries.firstOrNull { it != UNKNOWN && it.errorName.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
