package com.zennetec.nowchat.models

import android.content.Intent

/**
 * An attachment action to start: the intent to launch, its request code and the callback that
 * gets the activity result.
 */
sealed class FileUploadActionType(
    val intent: Intent,
    val requestCode: Int,
    val onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit,
) {
    class AttachFile(intent: Intent, requestCode: Int, onResult: (Int, Int, Intent?) -> Unit) :
        FileUploadActionType(intent, requestCode, onResult)

    class OpenLibrary(intent: Intent, requestCode: Int, onResult: (Int, Int, Intent?) -> Unit) :
        FileUploadActionType(intent, requestCode, onResult)

    class OpenCamera(intent: Intent, requestCode: Int, onResult: (Int, Int, Intent?) -> Unit) :
        FileUploadActionType(intent, requestCode, onResult)
}
