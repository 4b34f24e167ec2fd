package com.zennetec.nowchat.models

/**
 * The messages the chat shows when an attachment cannot be picked or sent.
 */
enum class FileUploadUIAction {
    SHOW_ACTION_BLOCKED_BY_POLICY,
    SHOW_FILENAME_ERROR,
    INTERNAL_FILE_ERROR,
    SHOW_SERVER_DENIED_FILE_MESSAGE,
}
