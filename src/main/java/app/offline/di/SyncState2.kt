/*
 * Sealed hierarchy of sync outcomes, where failures split into a general error and request
 * failures, which are further split by whether a connection was present.
 */
package app.offline.di

import com.zennetec.sdk.rest.models.actions.AlertModel

sealed class SyncState {
    object Idle : SyncState()
    object Success : SyncState()
    data class Alert(val alerts: List<AlertModel>) : SyncState()

    sealed class Failure : SyncState() {
        object ErrorFailure : Failure()

        sealed class RequestFailure : Failure() {
            object NoConnection : RequestFailure()
            object ConnectedFailure : RequestFailure()
        }
    }

}
