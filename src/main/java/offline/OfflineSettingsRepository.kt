/*
 * Forwards each offline download setting read or write to the given client and applies
 * defaultSchedulers to the result it returns.
 */
package offline

import app.core2.AuthFlow
import com.zennetec.nowchat.utilities.defaultSchedulers
import io.reactivex.rxjava3.core.Single

/**
 * Handles offline settings
 */
class OfflineSettingsRepository(private val restClient: AuthFlow) {

    /**
     * Only the incremental status has a getter here; the scheduled and overall download statuses
     * can only be set.
     */
    fun getIncrementalDownloadStatus(): Single<Boolean> = restClient.getUserEnabledOfflineIncrementalDownloadStatus().defaultSchedulers()

    fun setScheduledDownloadStatus(enabledStatus: Boolean) = restClient.postUserEnabledOfflineScheduledDownloadStatus(enabledStatus).defaultSchedulers()

    fun setOfflineDownloadStatus(enabledStatus: Boolean) = restClient.postUserEnabledOfflineDownloadStatus(enabledStatus).defaultSchedulers()

    fun setIncrementalDownloadStatus(enabledStatus: Boolean) = restClient.postUserEnabledOfflineIncrementalDownloadStatus(enabledStatus).defaultSchedulers()
}
