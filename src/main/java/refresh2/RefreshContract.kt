/*
 * Lists what callers can ask of refresh: event logging, a per-screen Completable, the feature flag
 * and a ScreenRefresh stream.
 */
package refresh2

import app.screenrefresh.ScreenRefresh
import logging.ErrorEvent

interface RefreshContract {
    fun sendEvent(event: ErrorEvent): Unit
    fun getScreenEvents(screenId: String) : io.reactivex.rxjava3.core.Completable
    fun isRefreshEnabled() : Boolean
    fun getRefreshState() : io.reactivex.rxjava3.core.Flowable<ScreenRefresh>
}
