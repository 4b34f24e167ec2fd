/*
 * The three choices are an image from the camera or from storage, or a file from storage.
 */
package com.zennetec.nowchat.ui.controls.inline

enum class ImageInputOptions {
    IMAGE_FROM_CAMERA,
    IMAGE_FROM_STORAGE,
    FILE_FROM_STORAGE;
}
