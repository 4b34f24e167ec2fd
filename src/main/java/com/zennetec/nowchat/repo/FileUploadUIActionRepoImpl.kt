package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import subjects.EventRelay
import subjects.EventStream

/**
 * NowChat Implementation of [FileUploadUIActionRepo]
 * @see FileUploadUIActionRepo
 */
internal class FileUploadUIActionRepoImpl : FileUploadUIActionRepo {

    /**
     * Every UI action from this repo goes through this one relay, so the stream returned by
     * getActionBlockedByPolicySnackBar also carries the filename and server-denied messages.
     */
    private val uploadUIActionObservable : EventRelay<FileUploadUIAction> = EventRelay.create<FileUploadUIAction>()

    override fun getActionBlockedByPolicySnackBar(): EventStream<FileUploadUIAction> {
        return uploadUIActionObservable
    }

    override fun showActionBlockedByPolicySnackBar() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY)
    }

    override fun showFileDeniedByServerMessage() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE)
    }

    override fun showFileNameError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

    override fun showInternalFileError() {
        // Emits the same SHOW_FILENAME_ERROR value as showFileNameError, so subscribers cannot
        // tell the two calls apart.
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

}
