/*
 * Turns the sync manager's result codes into SyncState values exposed to the UI as LiveData. A
 * MediatorLiveData starts at Idle and passes each emitted result through handleSyncResult, which
 * also queries the network monitor for failed requests.
 */
package app.offline.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.upload2.NetworkMonitor
import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel
import com.zennetec.mobilesky.ui.offline.SyncResult

class SyncViewModel(
    private val outboxSyncManager: OfflineSyncViewModel,
    private val connectivityHelper: NetworkMonitor
) :
    ViewModel() {

    /**
     * Starts as Idle and, while observed through getSyncState, follows every status emitted by the
     * sync manager.
     */
    private val syncState: MutableLiveData<SyncState> = MediatorLiveData<SyncState>().apply {
        this.value = SyncState.Idle
        addSource(outboxSyncManager.status) { status ->
            handleSyncResult(status)

        }
    }

    fun getSyncState(): LiveData<SyncState> = syncState

    private fun handleSyncResult(syncResult: SyncResult) {
        // Codes not matched below leave the current state unchanged.
        when (syncResult.code) {
            SyncResult.SyncResultCode.SUCCESS -> {
                syncState.value = SyncState.Success
            }

            SyncResult.SyncResultCode.ALERT -> {
                // A null alert list becomes an empty list, so Alert never holds null.
                syncState.value = SyncState.Alert(syncResult.alerts ?: emptyList())
            }

            SyncResult.SyncResultCode.ERROR -> {
                syncState.value = SyncState.Failure.ErrorFailure
            }

            SyncResult.SyncResultCode.REQUEST_FAILED -> {
                // Connectivity is checked when the status arrives, so the same failed request maps
                // to ConnectedFailure or NoConnection depending on the network at that moment.
                syncState.value = if (connectivityHelper.hasInternet()) {
                    SyncState.Failure.RequestFailure.ConnectedFailure
                } else {
                    SyncState.Failure.RequestFailure.NoConnection
                }
            }

            else -> {}
        }
    }
}
