/*
 * Builds the Completable that switches the app offline, choosing between flushing the writeback
 * queue afterwards and resetting the tab UI first.
 */
package app.offline4

import androidx.appcompat.app.AppCompatActivity
import app.res.OfflineModeManager
import app.upload3.AttachmentFeatureGate
import com.zennetec.mobilesky.utils.WritebackQueue
import io.reactivex.rxjava3.core.Completable

class OfflineSyncCoordinator(
    private val offlineModeTracker: OfflineModeManager,
    private val resetUiUseCase: ResetUiUseCase,
    private val offlineFeatureConditionHelper: AttachmentFeatureGate,
    private val offlineWritebackSaveReplayHelper: WritebackQueue
) {
    private fun createWritebackAction(): Completable =
        Completable.fromAction {
            runWritebackSave()
        }

    private fun runWritebackSave() {
        offlineWritebackSaveReplayHelper.flushActions()
    }

    fun requestSync(
        appCompatActivity: AppCompatActivity,
        userTriggered: Boolean
    ): Completable =
        if (offlineFeatureConditionHelper.isAttachmentUploadEnabled() && !userTriggered) {
            offlineModeTracker.goOfflineCompletable(false, false)
                .andThen(createWritebackAction())
        } else {
            // Otherwise the UI is reset to the first tab before going offline, passing
            // userTriggered through and true as the second flag.
            resetUiUseCase.resetUi(appCompatActivity, shouldRemainOnCurrentTab = false)
                .andThen(offlineModeTracker.goOfflineCompletable(userTriggered, true))
        }
}
