/*
 * Contract for file upload UI feedback: a stream for the blocked-by-policy snackbar and triggers
 * for three error messages.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import io.reactivex.rxjava3.subjects.Subject

interface FileUploadUIActionRepo {
    val actionBlockedByPolicySnackBar: Subject<FileUploadUIAction>

    fun showActionBlockedByPolicySnackBar()

    fun showFileNameError()

    fun showInternalFileError()

    fun showFileDeniedByServerMessage()
}
