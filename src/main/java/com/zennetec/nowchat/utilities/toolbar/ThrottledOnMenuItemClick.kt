package com.zennetec.nowchat.utilities.toolbar

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * A [androidx.appcompat.widget.Toolbar.OnMenuItemClickListener] that invokes [onThrottledClick] on a click event
 * if at least [throttleIntervalMillis] has passed since the last click.
 *
 * [onMenuItemClick] will return true if throttleIntervalMillis has passed since the last click, and
 * [onThrottledClick] has been invoked.
 *
 * [onMenuItemClick] will return false if throttleIntervalMillis has not passed since the last click,
 * and [onThrottledClick] has not been invoked.
 */
class ThrottledOnMenuItemClick(
    private val throttleIntervalMillis: Long,
    private val onThrottledClick: (MenuItem) -> Unit
) : Toolbar.OnMenuItemClickListener {
    /**
     * Starting at zero means the first click always passes the interval check.
     */
    private var lastTimeClickedTimeStamp: Long = 0L

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The timestamp is updated even for rejected clicks, so repeated fast tapping keeps
        // extending the blocked period.
        val wasClick = lastTimeClickedTimeStamp
        lastTimeClickedTimeStamp = System.currentTimeMillis()
        if (System.currentTimeMillis() - wasClick < throttleIntervalMillis) return false
        onThrottledClick(item)
        return true
    }
}
