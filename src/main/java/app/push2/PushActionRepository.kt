/*
 * Posts a user's reply to a push notification action to the server, passing every nullable
 * argument through unchanged.
 */
package app.push2

import app.core2.AuthFlow
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.responces.AlertResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PushActionRepository(
    private val restClient: AuthFlow,
) {
    fun sendPushAction(
        pushId: String?,
        pushActionId: String?,
        documentId: String?,
        contextRecord: ContextRecord?,
        responseText: String?,
    ): Single<AlertResponse> {
        // The request is subscribed on the IO scheduler and its AlertResponse delivered on the
        // Android main thread, so subscribers may update UI directly.
        return restClient.postPushAction(pushId, pushActionId, documentId, contextRecord, responseText)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
