package com.zennetec.nowchat.ui.models

/**
 * Request codes for the permission and activity requests of inline controls.
 *
 * @property[value] The integer value of the request code
 *
 */
internal enum class ControlRequestCodes(val value: Int) {
    /**
     * Codes must stay distinct, since results and permission callbacks are told apart by this
     * value.
     */
    PERMISSIONS_REQUEST_CAMERA(0),
    REQUEST_IMAGE_CAPTURE(1),
    REQUEST_IMAGE_SELECTION(2),
    REQUEST_FILE_SELECTION(3),
}
