/*
 * Turns a finished pick or capture into a chat answer. It resolves the display name from the Uri,
 * rejects picked content found in the app's internal storage, and adjusts the photo's rotation. It
 * then hands an Option of name and Uri string to either the live-agent upload or the inline view
 * model. Each failure path ends in an error shown through FileUploadUIActionRepo.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.app.Application
import android.net.Uri
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.utilities.PhotoUtils
import fileutils.FileUriUtils

class FileUploadControlFileHandler(
    private val application: Application,
    private val fileRepo: FileOperationRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
) {
    fun handleFile(
        uri: Uri,
        fromLiveAgentChat: Boolean,
        checkInternal: Boolean,
        currentPhotoPath: String,
        interactionHandler: UIInteractionHandler,
        viewModel: SelectOptionViewModel?
    ) {
        // Resolved before the internal check; a null name is handled later as a file-name error
        // and is not thrown.
        val fileName = fileRepo.requestFileName(uri)

        // files pointing into the app's internal storage are rejected
        if (checkInternal) {
            try {
                val exists = FileUriUtils.isInternalFile(application, uri)
                if (exists) {
                    fileUploadUIActionRepo.showInternalFileError()
                    return
                }
            } catch (e: Exception) {
                // Any exception from the internal-storage test shows the same file-name error as a
                // missing name.
                NowChatLog.e("File does not exists")
                fileUploadUIActionRepo.showFileNameError()
                return
            }
        }

        if (fileName != null) {
            PhotoUtils.getRightAngleImage(currentPhotoPath)

            // Live-agent results ignore the view model; inline results with no stored view model
            // end here without any message.
            if (fromLiveAgentChat) {
                interactionHandler.handleLiveAgentFileUpload(Option(fileName, uri.toString()))
            } else viewModel?.let { vm ->
                interactionHandler.handleInlineViewModel(vm, Option(fileName, uri.toString()))
            }
        } else {
            fileUploadUIActionRepo.showFileNameError()
        }
    }
}
