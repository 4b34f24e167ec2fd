package refresh2

import app.screenrefresh.ScreenRefresh
import logging.ErrorEvent

/**
 * This is the view-facing surface for logging, screen events and refresh state.
 */
interface RefreshContract {
    fun sendEvent(event: ErrorEvent): Unit
    fun getScreenEvents(screenId: String) : ew.b
    fun isRefreshEnabled() : Boolean
    fun getRefreshState() : ew.i<ScreenRefresh>
}
