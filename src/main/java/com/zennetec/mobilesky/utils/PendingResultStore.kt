/*
 * Matches activity results to waiting callers by random UUID string codes. register stores a
 * subject and returns its code with a Single. complete emits the result to that subject and
 * removes it. Disposing the returned Single before then also removes the entry. Null or unknown
 * codes are ignored.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PendingResultStore {
    private val pendingResults = ConcurrentHashMap<String, SingleSubject<ActivityResultData>>()

    fun register(): Pair<String, Single<ActivityResultData>> {
        val requestCode = UUID.randomUUID().toString()
        val pendingResultSubject = SingleSubject.create<ActivityResultData>()
        pendingResults[requestCode] = pendingResultSubject

        return requestCode to pendingResultSubject.doOnDispose {
            pendingResults.remove(requestCode)
        }
    }

    fun complete(uuid: String?, wbaParameters: ActivityResultData) {
        if (uuid != null) {
            // Removing after success means a second completion for the same code finds nothing.
            pendingResults[uuid]?.onSuccess(wbaParameters)
            pendingResults.remove(uuid)
        }
    }
}
