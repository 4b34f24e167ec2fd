package offline

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.SharedPreferencesProvider
import timber.log.Timber

/**
 * Persists only the existence of sync errors per environment URL; the exception objects themselves
 * live in memory only.
 */
class OfflineSyncStatusStore(
        private val sharedPreferences: SharedPreferencesProvider,
        private val environmentUrl: String
): app.storage.SharedPreferencesProvider by sharedPreferences {
    companion object {
        private const val OFFLINE_SYNC_PREFERENCES = "SYNC_PREFERENCES"
        private const val SYNC_ERRORS_PREFERENCE_KEY = "SYNC_ERRORS"
    }

    /**
     * Lazy so the preferences file for this environment is opened on first use, not at
     * construction.
     */
    private val preferencesLazy = lazy { getPreferencesForUrl(OFFLINE_SYNC_PREFERENCES, environmentUrl) }
    private inline val preferences get() = preferencesLazy.value

    private val mutableStatus = MutableLiveData<SyncStatus>(SyncStatus.Idle)

    /** Last status handed to postValue; mutableStatus.value lags behind until the post is applied. */
    @Volatile
    private var lastPostedStatus: SyncStatus = SyncStatus.Idle
    val status: LiveData<SyncStatus>
        get() = mutableStatus

    /**
     * Lost on process restart, while the preference flag survives; errors can be empty while
     * hasSyncErrors() is true.
     */
    private val syncErrors = mutableListOf<Exception>()

    val errors: List<Exception> get() = syncErrors

    fun addSyncError(e: Exception) =
            syncErrors.add(e).also {
                preferences.edit {
                    putBoolean(SYNC_ERRORS_PREFERENCE_KEY, true)
                }
            }

    fun clearSyncErrors() =
            syncErrors.clear().also {
                preferences.edit {
                    remove(SYNC_ERRORS_PREFERENCE_KEY)
                }
            }

    /**
     * Reads the persisted flag rather than the in-memory list, so it reflects errors from earlier
     * runs too.
     */
    fun hasSyncErrors() = preferences.contains(SYNC_ERRORS_PREFERENCE_KEY)

    fun updateStatus(status: SyncStatus) {
        Timber.d("Setting offline sync state to %s", status.toString())

        // Identity check against the last posted status skips reposting the same object, e.g. Idle
        // or Done; data class states are distinct instances and are always posted.
        if (lastPostedStatus !== status) {
            lastPostedStatus = status
            // postValue allows calls from background threads; quick successive posts may coalesce
            // so observers see only the last.
            mutableStatus.postValue(status)
        }
    }
}
