package com.zennetec.nowchat.repo

import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * File work for attachments: names of picked files and files for new photos.
 */
interface FileOperationRepo {
    fun requestFileName(uri: Uri): String?

    fun requestFileUri(imageFile: File): Uri

    @Throws(IOException::class)
    fun requestImageFile(): File
}
