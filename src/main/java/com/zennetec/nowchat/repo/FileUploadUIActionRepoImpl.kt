/*
 * Broadcasts file-upload UI actions to subscribers through one PublishSubject. Each show method
 * pushes a single FileUploadUIAction value, and the exposed property returns that same subject, so
 * observers only receive actions emitted after they subscribe.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * NowChat Implementation of [FileUploadUIActionRepo]
 * @see FileUploadUIActionRepo
 */
internal class FileUploadUIActionRepoImpl : FileUploadUIActionRepo {

    private val uploadUIActionObservable : PublishSubject<FileUploadUIAction> = PublishSubject.create<FileUploadUIAction>()

    /**
     * Despite its name, this property emits all four actions, not just the policy one. Because it
     * is typed as Subject, holders can also push values into it.
     */
    override val actionBlockedByPolicySnackBar: Subject<FileUploadUIAction>
        get() = uploadUIActionObservable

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
        uploadUIActionObservable.onNext(FileUploadUIAction.INTERNAL_FILE_ERROR)
    }

}
