package com.zennetec.nowchat.utilities

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zennetec.nowchat.utilities.toolbar.ThrottledOnMenuItemClick
import java.util.concurrent.TimeUnit

/**
 * Applies the throttled menu item click listener.  If the argument is null, then the listener is removed.
 *
 * @param throttleIntervalMillis The throttle interval in milliseconds in which further clicks will be ignored.
 * @param onThrottledClick Invoked when the click is not throttled.
 */
internal fun Toolbar.setThrottledMenuItemClick(
    throttleIntervalMillis: Long = TimeUnit.SECONDS.toMillis(1),
    onThrottledClick: ((menuItem: MenuItem) -> Unit)? = null
) {
    // Passing no callback clears any previous listener instead of installing a throttled one that
    // does nothing.
    if (onThrottledClick == null) {
        setOnMenuItemClickListener(null)
        return
    }
    // A new listener per call, so its throttle window starts empty and ignores clicks that reached
    // an earlier listener.
    val listener = ThrottledOnMenuItemClick(throttleIntervalMillis, onThrottledClick)
    setOnMenuItemClickListener(listener)
}
