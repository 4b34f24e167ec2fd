package offline

import app.offline2.OfflineWriteBackAction
import app.upload2.WriteBackImageProcessor
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import io.reactivex.rxjava3.core.Single

/**
 * Builds the body that sends the queued offline actions to the server: their write-back bodies in
 * queue order, with the images of each read from the vault as Base64.
 */
class OfflineWriteBackActionsBuilder(private val writeBackImageProcessor: WriteBackImageProcessor) {

    fun buildOfflineWriteBackActions(actions: List<OfflineWriteBackAction>): Single<PostOfflineWriteBackActionsBody> =
        Single.fromCallable {
            val bodies = actions.map { action ->
                action.postWriteBackActionBody.also { writeBackImageProcessor.embedBase64Images(it) }
            }
            PostOfflineWriteBackActionsBody(bodies)
        }
}
