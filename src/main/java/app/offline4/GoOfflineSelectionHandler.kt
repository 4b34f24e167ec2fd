/*
 * Decides what happens when the user picks going offline, and returns a lazy Completable whose UI
 * work runs only when it is subscribed. The attachment gate chooses the path. With offline upload
 * enabled, it checks the outbox and either warns about pending items, or records analytics,
 * requests the sync and shows an info banner. Otherwise it shows a warning or error message, shows
 * an offline-ready snackbar, or does nothing. Every snackbar action is subscribed on the Android
 * main thread.
 */
package app.offline4

import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.offline.OfflineStatusSnackbars
import com.zennetec.mobilesky.ui.offline.OfflineSyncViewModel
import com.zennetec.sdk.analytics.AppseeAnalytics
import app.upload3.AttachmentFeatureGate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider

class GoOfflineSelectionHandler(
    private val onGoOfflineSelectedUseCase: OfflineSyncCoordinator,
    private val offlineSnackbarBuilder: OfflineStatusSnackbars,
    private val offlineFeatureConditionHelper: AttachmentFeatureGate,
    private val outBoxSyncManager: OfflineSyncViewModel,
    private var appseeAnalyticsTrackerProvider: Provider<AppseeAnalytics?>
) {
    /**
     * The gate checks run in this order and only the first match counts. The empty Completable is
     * returned when attachment upload is enabled but neither offline nor online upload is.
     */
    fun goOfflineFor(activity: AppCompatActivity): Completable =
        if (offlineFeatureConditionHelper.isOfflineUploadEnabled()) {
            goOfflineWithSyncWarning(activity)
        } else if (offlineFeatureConditionHelper.isOnlineUploadEnabled()) {
            goOfflineForActivity(activity)
        }  else if (!offlineFeatureConditionHelper.isAttachmentUploadEnabled()) {
            goOfflineWithSubscribe(activity)
        }else {
            Completable.complete()
        }

    private fun goOfflineWithSyncWarning(activity: AppCompatActivity): Completable =
        outBoxSyncManager.hasPending()
            .flatMapCompletable { hasPending ->
                if (hasPending) {
                    warnAboutSyncWarning()
                } else {
                    // Analytics fire as soon as the outbox reports nothing pending, before the
                    // sync Completable is subscribed. A null tracker from the provider skips
                    // tracking.
                    trackGoOfflineEvent()
                    goOffline(activity)
                }
            }

    private fun goOfflineForActivity(activity: AppCompatActivity): Completable =
        if (activity is ParameterActivity) {
            openParameterOffline()
        } else {
            openOfflineDialog()
        }

    private fun goOfflineWithSubscribe(activity: AppCompatActivity): Completable =
        Completable.fromAction { showOfflineSnackbar(activity) }.subscribeOn(AndroidSchedulers.mainThread())

    private fun showOfflineSnackbar(activity: AppCompatActivity) {
        offlineSnackbarBuilder.showOfflineReadySnackbar(activity)
    }

    private fun openOfflineDialog(): Completable =
        Completable.fromAction(::showErrorBanner).subscribeOn(AndroidSchedulers.mainThread())

    private fun showErrorBanner() {
        offlineSnackbarBuilder.showErrorBanner()
    }

    private fun openParameterOffline(): Completable =
        Completable.fromAction(::showWarningSnackbar).subscribeOn(AndroidSchedulers.mainThread())

    private fun showWarningSnackbar() {
        offlineSnackbarBuilder.showWarningSnackbar()
    }

    private fun warnAboutSyncWarning(): Completable =
        Completable.fromAction(::showErrorSnackbar).subscribeOn(AndroidSchedulers.mainThread())

    private fun showErrorSnackbar() {
        offlineSnackbarBuilder.showErrorSnackbar()
    }

    /**
     * Passes userTriggered false, so the coordinator picks its branch from the attachment gate
     * alone. The info banner appears only after that sync completes, and an error skips it.
     */
    private fun goOffline(activity: AppCompatActivity): Completable =
        onGoOfflineSelectedUseCase
            .requestSync(activity, false)
            .andThen(
                Completable.fromAction(
                    ::showInfoBanner
                )
            ).subscribeOn(AndroidSchedulers.mainThread())

    private fun showInfoBanner() {
        offlineSnackbarBuilder.showInfoBanner()
    }

    private fun trackGoOfflineEvent() {
        appseeAnalyticsTrackerProvider.get()?.trackGoOffline()
    }
}
