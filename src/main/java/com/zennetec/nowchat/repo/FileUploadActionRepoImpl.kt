package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.FileUploadActionType
import io.reactivex.rxjava3.subjects.PublishSubject as c

@NowChatScope
internal class FileUploadActionRepoImpl : FileUploadActionRepo {
    /**
     * Subscribers see only actions pushed after they subscribe through setAction.
     */
    private val actionTypeObservable: c<FileUploadActionType> = c.create()
    override val action: c<FileUploadActionType> get() = actionTypeObservable

    /**
     * Every call emits, including the same action twice in a row.
     */
    override fun setAction(actionType: FileUploadActionType) {
        actionTypeObservable.onNext(actionType)
    }
}
