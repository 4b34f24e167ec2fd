package app.attachment

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.document.AttachmentOptionsManager
import app.res.R
import java.io.File

/**
 * Validates it the file we picked is good to proceed with the upload or not.
 */
class AttachmentValidator(
    private val fileChooserHelper: AttachmentOptionsManager,
    private val context: Context,
    private var attachmentsDir: File,
) {
    /**
     * Runs validation on the file, checking for it's content to help us determine if it is selectable or not
     * @param resultCode The result code of the result of the user's file selection
     * @param requestCode The code for the type of option the user selected
     * @param contentType The type of attached file
     * @param uri URI of the file that was selected
     * @param fileName Path of the file that was selected, zero length or null path indicates an error
     * @return The string resource id of the error message if the file was selected incorrectly or could not be uploaded, -1 if file is valid
     */
    fun validateAttachment(
        resultCode: Int, requestCode: Int,
        contentType: String?, uri: Uri?, fileName: String?,
    ): Int {
        // Checks do not return early, so a later failing check overwrites an earlier error; the
        // last failing check wins.
        var error = -1 // no error

        if (resultCode != Activity.RESULT_OK) {
            error = R.string.dialog_toast_text_generic_error
        }

        // No file chosen
        if (fileName == null) {
            // The only early return: with no path there is no file to delete.
            return R.string.dialog_text_upload_error_corrupt
        }

        // Validate a known file
        val file = File(fileName)
        if (!file.exists() || file.length() == 0L) {
            error = R.string.dialog_text_upload_error_corrupt
        }

        /*
        Validate file is lower than the 100mb limit or else exit
         */
        if (file.length() > 100000000L) {
            error = R.string.dialog_text_upload_error_too_large
        }

        /*
        Only options other than document and media options need a file access check.
         */
        if (!fileChooserHelper.isDocumentOption(requestCode) &&
            !fileChooserHelper.isMediaOption(requestCode)
        ) {
            if (!fileChooserHelper.checkFileAccess(context, uri)) error =
                R.string.dialog_text_upload_error_not_accessible
        }

        // Ensure type is known
        if (contentType == null) {
            error = R.string.dialog_toast_text_generic_error
        }

        // Any rejection deletes the picked file, including a failed result code or missing content
        // type.
        if (error != -1) {
            // Explicitly delete rejected file
            file.delete()
        }

        return error
    }

    companion object
}
