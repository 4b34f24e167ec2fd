/*
 * Contract for broadcasting file upload actions: setAction pushes a type that subscribers of
 * action receive.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadActionType
import io.reactivex.rxjava3.subjects.Subject

interface FileUploadActionRepo {
    val action: Subject<FileUploadActionType>

    fun setAction(actionType: FileUploadActionType)

    data class Params(
        val actionType: FileUploadActionType,
    )
}
