package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import io.reactivex.rxjava3.subjects.Subject as f

/**
 * Requests for user-facing file upload errors; only the policy snackbar has an observable stream
 * here.
 */
interface FileUploadUIActionRepo {
    val actionBlockedByPolicySnackBar: f<FileUploadUIAction>

    fun showActionBlockedByPolicySnackBar()

    fun showFileNameError()

    fun showInternalFileError()

    fun showFileDeniedByServerMessage()
}
