/*
 * Turns a tapped file-type choice into the matching FileUploadControl picker call, passing true
 * each time: attach file opens storage, library opens the image picker, camera starts capture, and
 * any other selection does nothing.
 */
package com.zennetec.nowchat.viewmodel

import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.models.FileTypeSelection

class  FileTypeSelectionViewModel(private val fileUploadControl: FileUploadControl) : ViewModel() {
    fun onTextClick(selection: FileTypeSelection) {
        when (selection) {
            FileTypeSelection.ATTACH_FILE -> fileUploadControl.chooseFileFromStorage(true)
            FileTypeSelection.OPEN_LIBRARY -> fileUploadControl.chooseImageFromStorage(true)
            FileTypeSelection.OPEN_CAMERA ->fileUploadControl.captureImageFromCamera(true)
            else -> {}
        }
    }
}
