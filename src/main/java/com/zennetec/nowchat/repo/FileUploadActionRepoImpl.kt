/*
 * Relays each action passed to setAction through a PublishSubject. Only subscribers attached at
 * that moment receive it, and nothing is replayed to later ones.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.FileUploadActionType
import io.reactivex.rxjava3.subjects.PublishSubject

@NowChatScope
internal class FileUploadActionRepoImpl : FileUploadActionRepo {
    private val actionTypeObservable: PublishSubject<FileUploadActionType> = PublishSubject.create()
    override val action: PublishSubject<FileUploadActionType> get() = actionTypeObservable

    override fun setAction(actionType: FileUploadActionType) {
        actionTypeObservable.onNext(actionType)
    }
}
