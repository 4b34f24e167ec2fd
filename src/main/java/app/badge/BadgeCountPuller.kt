/*
 * Fetches the badge count for one id through the client from the provider. An RxJava chain logs
 * errors, retries 30 seconds after each failure and hands the matching count to a callback. A
 * non-null disposables marks an active pull: startPull creates it, stopPull disposes it and sets
 * it to null, and resume restarts with the id and callback saved by the last accepted startPull.
 */
package app.badge

import android.annotation.SuppressLint
import app.core2.AuthFlow
import com.zennetec.mobilesky.utils.observeOnMainSingle
import java.util.concurrent.TimeUnit
import logging.AppLogger
import logging.Logger

class BadgeCountPuller(
    private val restClientProvider: javax.inject.Provider<AuthFlow>,
) {
    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    private var updateCallback: ((Int) -> Unit)? = null
    private var badgeCountId: String? = null

    fun resume() {
        AppLogger.log("resumePullTabBadgeCount")
        // Does nothing before any accepted startPull, or while a pull is still active.
        if (badgeCountId != null && updateCallback != null) {
            if (disposables == null) {
                startPull(badgeCountId, updateCallback)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun startPull(badgeCountId: String?, updateBadgeCountCallback: ((Int) -> Unit)?): Boolean {
        AppLogger.log("startPullTabBadgeCount")
        // Returns false for a null or blank id, a null callback, or an already active pull; in
        // those cases the saved id and callback stay unchanged.
        if (!badgeCountId.isNullOrBlank() && updateBadgeCountCallback != null) {
            if (disposables == null) {
                this.badgeCountId = badgeCountId
                this.updateCallback = updateBadgeCountCallback
                disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
                val restClient = restClientProvider.get()
                AppLogger.log("startPullTabBadgeCount updateBadgeCountCallback $updateBadgeCountCallback")

                disposables?.let { disposablesInternal ->
                    val disposableCall = restClient.getBadgeCounts(listOf(badgeCountId))
                    disposableCall
                        .doOnSubscribe {
                            // Adding the subscription to the composite lets stopPull cancel the
                            // in-flight request, including a pending retry delay.
                            disposablesInternal.add(it)
                        }
                        .observeOnMainSingle()
                        .doOnError {
                            ErrorLogger.logError(it)
                        }
                        .retryWhen {
                            it.withRetryDelay()
                        }
                        .subscribe({ badgeCountsModel ->
                            badgeCountsModel.find { it.id == badgeCountId }?.count?.also {
                                updateBadgeCountCallback.invoke(
                                    it
                                )
                            }
                        }, {
                            SubscribeErrorLogger.logError(it)
                        })
                }
                return true
            }
        }
        return false
    }

    fun stopPull() {
        AppLogger.log("stopPullTabBadgeCount")
        disposables?.dispose()
        disposables?.clear()
        // Setting this to null is what allows a later startPull or resume to begin a new pull.
        disposables = null
    }

    /**
     * Holds back each error from retryWhen for 30 seconds before the retry; errors from this
     * delayed stream are logged separately.
     */
    private fun io.reactivex.rxjava3.core.Flowable<Throwable>.withRetryDelay(): io.reactivex.rxjava3.core.Flowable<Throwable> =
        delay(30, TimeUnit.SECONDS).doOnError {
            TimeoutErrorLogger.logError(it)
        }

    private object ErrorLogger {
        fun logError(e: Throwable) {
            Logger.e(e)
        }
    }

    private object TimeoutErrorLogger {
        fun logError(e: Throwable) {
            Logger.e(e)
        }
    }

    private object SubscribeErrorLogger {
        fun logError(e: Throwable) {
            Logger.e(e)
        }
    }

    companion object
}
