package com.zennetec.nowchat.ui.models

/**
 * A list which represents file type selection types
 */
enum class FileTypeSelection {
    /**
     * Select to open library
     */
    OPEN_LIBRARY,
    /**
     * Select to open camera
     */
    OPEN_CAMERA,
    /**
     * Select to attach file
     */
    ATTACH_FILE
}
