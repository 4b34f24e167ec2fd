package app.activitystream

import android.app.Activity
import app.di5.PopupManager

/**
 * A factory for creating [PopupManager] instances for a given host Activity type.
 */
fun interface ActivityHostFactory {
    /**
     * Creates and returns a [PopupManager] for the specified host activity class.
     *
     * @param host The [Activity] class for which this [PopupManager] is being created.
     * @return A new [PopupManager] for the given host.
     */
    fun create(host: Class<out Activity>): PopupManager
}
