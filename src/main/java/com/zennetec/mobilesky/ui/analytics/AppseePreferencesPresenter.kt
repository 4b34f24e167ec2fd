/*
 * Checks the analytics consent status off the main thread and reports the result to optional
 * callbacks. During impersonation it skips the check and reports false. A missing tracker or a
 * failed check logs the error, ends the analytics session and calls onError. A true result in a
 * mock environment also opens AppseePreferencesActivity.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import javax.inject.Provider
import com.zennetec.sdk.analytics.AnalyticsRepository
import com.zennetec.sdk.analytics.AppseeAnalytics
import io.reactivex.rxjava3.schedulers.Schedulers as WorkSchedulers
import app.core2.ServiceNowManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Consumer as ThrowingConsumer
import app.impersonation2.ImpersonationManager
import logging.AppLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadSchedulers

class AppseePreferencesPresenter(
    private val appseeTrackerProvider: Provider<AppseeAnalytics>,
    private val serviceNow: ServiceNowManager,
    private val impersonationRepositoryProvider: Provider<ImpersonationManager?>
) {

    /**
     * Runs the same check with no callbacks, for callers that only need its side effects.
     */
    fun loadPreferences(context: Context) {
        loadPreferencesWithCallbacks(context, null, null)
    }

    /**
     * This loads the view preferences, with callbacks for success and error validation possibilities
     *
     * @param context
     * @param onSuccess: Consumer<Boolean>? -- A consumer. POSSIBLE NULL -- Receives the result of the session check
     * @param onError: Consumer<Throwable>? -- A consumer. POSSIBLE NULL -- Receives the error
     */
    fun loadPreferencesWithCallbacks(
        context: Context,
        onSuccess: Consumer<Boolean>?,
        onError: Consumer<Throwable>?
    ) {
        val appseeTracker = appseeTrackerProvider.get()
        val impersonationRepository: ImpersonationManager? =
            impersonationRepositoryProvider.get()
        // If impersonating, skip the analytics settings call
        if (impersonationRepository != null && impersonationRepository.isImpersonating) {
            reportImpersonationSuccess(onSuccess)
            return
        }
        // Checked after impersonation, so an impersonating session succeeds even without a
        // tracker.
        if (appseeTracker == null) {
            reportError(
                appseeTracker,
                Exception("Tracker is null in AppseePreferencesActivityPresenter"),
                onError
            )
            return
        }

        // Check the instance's analytics consent status (fails when analytics is disabled).
        val isSessionRunningOb = appseeTracker.getConsentHelper().checkConsentStatus()
        // The check subscribes on the io scheduler and delivers on the main thread, so both
        // callbacks and the activity start run on the main thread.
        val subscriptionOb =
            isSessionRunningOb.subscribeOn(WorkSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(SuccessConsumer(onSuccess, this, context),
                    ThrowingConsumer {
                        throwable: Throwable ->
                        reportError(appseeTracker, throwable, onError)
                    })
    }

    private fun reportError(
        appseeTracker: AppseeAnalytics?,
        throwable: Throwable,
        onError: Consumer<Throwable>?
    ) {
        // A disabled-analytics error is expected and logged as info, while anything else is logged
        // as an exception; both cases end the session before calling onError.
        if (throwable is AnalyticsRepository.AnalyticsDisabledException) {
            AppLogger.info(throwable.message)
        } else {
            AppLogger.exception(throwable)
        }
        appseeTracker?.endSession()
        onError?.accept(throwable)
    }

    private fun reportImpersonationSuccess(onSuccess: Consumer<Boolean>?) {
        AppLogger.info("Impersonation mode - avoid sending 'settings' call to analytics")
        // Reports false without running the check, so the consent screen is never opened on this
        // path.
        onSuccess?.accept(false)
    }

    private class SuccessConsumer(
        private val onSuccess: Consumer<Boolean>?,
        private val presenter: AppseePreferencesPresenter,
        private val context: Context) : ThrowingConsumer<Boolean> {

        /**
         * The caller is notified first, and only a true result in a mock environment then opens
         * the consent screen.
         */
        override fun accept(success: Boolean) {
            onSuccess?.accept(success)
            if (success && presenter.serviceNow.isMockEnvironment) {
                AppseePreferencesActivity.start(context)
            }
        }
    }

}
