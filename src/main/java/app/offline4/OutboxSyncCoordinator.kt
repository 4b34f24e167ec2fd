/*
 * Runs a manual or regain sync of the outbox and resets the tab UI afterwards, whether the sync
 * completes or fails. A sync cache failure becomes an error snackbar and counts as success. Other
 * errors are logged, then rethrown after the reset. The chain subscribes on the IO scheduler and
 * delivers its result on the main thread.
 */
package app.offline4

import android.app.Activity
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.mobilesky.ui.offline.OfflineSyncFragment
import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel
import com.zennetec.sdk.offline.error.MobileScriptError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

class OutboxSyncCoordinator(
    private val resetUiUseCase: ResetUiUseCase,
    private val outboxSyncManager: OfflineSyncViewModel,
    private val offlineSnackbarBuilder: OfflineStatusSnackbars
) {
    fun triggerSync(
        activity: Activity,
        syncView: OfflineSyncFragment.OfflineSyncView,
        trigger: SyncTriggerMethod
    ): Completable {
        // The reset runs once. On error, onErrorResumeNext resets and then rethrows, so the
        // trailing andThen is skipped. A foreground trigger keeps the current tab, and a
        // background trigger returns to the first tab.
        return syncWithTrigger(activity, syncView, trigger)
            .onErrorResumeNext { throwable ->
                resetUiUseCase.resetUi(activity, trigger == SyncTriggerMethod.ForegroundTrigger)
                    .andThen(Completable.error(throwable))
            }
            .andThen(resetUiUseCase.resetUi(activity, trigger == SyncTriggerMethod.ForegroundTrigger))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun syncWithTrigger(
        activity: Activity,
        syncView: OfflineSyncFragment.OfflineSyncView,
        trigger: SyncTriggerMethod
    ): Completable =
        outboxSyncManager
            .pendingCount()
            .flatMapCompletable {
                when (trigger) {
                    SyncTriggerMethod.ForegroundTrigger -> outboxSyncManager.syncManual(syncView, activity)
                    SyncTriggerMethod.BackgroundTrigger -> outboxSyncManager.syncOnRegain(syncView, activity)
                }
            }
            .onErrorResumeNext { handleSyncError(it) }
            .doOnError(OutboxSyncErrorLogger::logError)

    private fun handleSyncError(throwable: Throwable): Completable =
        throwable.asCompletable()

    private fun Throwable.asCompletable(): Completable =
        if (this is MobileScriptError.SyncOfflineCacheFailure) {
            Completable.fromAction(
                ::showSyncCacheFailure
            ).subscribeOn(AndroidSchedulers.mainThread())
        } else Completable.error(this)

    private fun showSyncCacheFailure() {
        offlineSnackbarBuilder.showErrorSnackbarNoAction()
    }

    /**
     * The when in syncWithTrigger is exhaustive over these two objects, so a new subtype needs a
     * branch there.
     */
    sealed class SyncTriggerMethod {
        object ForegroundTrigger : SyncTriggerMethod()
        object BackgroundTrigger : SyncTriggerMethod()
    }
}
