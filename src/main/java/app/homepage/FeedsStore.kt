/*
 * Feeds sit in a map guarded by its own lock. Listeners are kept in a CopyOnWriteArrayList, so
 * they can be added while a notification is running. Clearing empties the map and logs why, but
 * notifies no listener.
 */
package app.homepage

import com.zennetec.sdk.rest.responces.AlpFeeds
import logging.Logger2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The latest feeds of each applet launcher, by launcher id. Every store is passed on to the
 * registered listeners.
 */
class FeedsStore {

    fun interface OnFeedsUpdatedListener {
        fun onFeedsUpdated(alpId: String, feeds: AlpFeeds)
    }

    private val feeds = HashMap<String, AlpFeeds>()
    private val listeners = CopyOnWriteArrayList<OnFeedsUpdatedListener>()

    fun get(alpId: String): AlpFeeds? = synchronized(feeds) { feeds[alpId] }

    fun store(alpId: String, alpFeeds: AlpFeeds, source: FeedsSource) {
        synchronized(feeds) { feeds[alpId] = alpFeeds }
        Logger2.debug("Stored $source feeds of $alpId")
        // Listeners run after the lock is released, on the caller's thread, in the order they were
        // added.
        listeners.forEach { it.onFeedsUpdated(alpId, alpFeeds) }
    }

    fun clear(loginOffline: Boolean, reason: String?) {
        synchronized(feeds) { feeds.clear() }
        Logger2.debug("Cleared feeds (offline login: $loginOffline, reason: $reason)")
    }

    fun addOnFeedsUpdatedListener(listener: OnFeedsUpdatedListener) {
        listeners.add(listener)
    }
}
