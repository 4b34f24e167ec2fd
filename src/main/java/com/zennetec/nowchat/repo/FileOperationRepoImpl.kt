/*
 * Supplies attachment file names, content URIs and new image files through the NowChat application
 * context. A picked URI gets a name only if its MIME type resolves to an extension. New images go
 * under the app's private attachments folder and are shared through a FileProvider URI.
 */
package com.zennetec.nowchat.repo

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.utilities.getFileName
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

internal class FileOperationRepoImpl(
    private val nowChat: NowChat,
) : FileOperationRepo {
    override fun requestFileName(uri: Uri): String? = getFileName(uri)

    override fun requestFileUri(imageFile: File): Uri = getImageFileUri(imageFile)

    @Throws(IOException::class)
    override fun requestImageFile(): File = createImageFile()

    private fun getExtensionType(uri: Uri): String? {
        val contentResolver: ContentResolver = nowChat.application.baseContext.contentResolver
        val cR = contentResolver
        val mime = MimeTypeMap.getSingleton()
        // getType gives the MIME type or null, and MimeTypeMap maps image/jpeg to jpg, without a
        // dot, or returns null when the type is unknown.
        return mime.getExtensionFromMimeType(cR.getType(uri))
    }

    private fun getFileName(uri: Uri): String? {
        val extension = getExtensionType(uri)
        var fileName: String? = null
        // Without an extension the result is null; when the name lookup returns null, the resource
        // string is joined directly to the extension.
        if (extension != null) {
            fileName = nowChat.application.baseContext.getFileName(
                uri) ?: (nowChat.application.getString(R.string.attachment_name) + extension)
        } else {
            NowChatLog.e("failure getting fileName")
        }
        return fileName
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val date = defaultStringFormat(Date(), "UTC")
        val imageFileName = "imageInputPhoto_$date"
        val attachmentsStorageDir = File(nowChat.application.filesDir, "attachments")
        if (!attachmentsStorageDir.exists()) {
            attachmentsStorageDir.mkdirs()
        }
        // createTempFile inserts random digits between prefix and suffix, so files made within the
        // same second still get distinct names.
        val attachmentFile = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            attachmentsStorageDir       /* directory */
        )

        return attachmentFile
    }

    /**
     * The authority must match a FileProvider declared for this package, and the file must lie
     * under its configured paths, or getUriForFile throws.
     */
    private fun getImageFileUri(imageFile: File): Uri = FileProvider.getUriForFile(nowChat.application.applicationContext,
        nowChat.application.packageName + ".nowchat.fileprovider",
        imageFile)

    private fun defaultStringFormat(date: Date, timezone: String): String {
        val sdf: DateFormat = DateFormat.getTimeInstance()
        sdf.setTimeZone(TimeZone.getTimeZone(timezone))
        return sdf.format(date)
    }
}
