package cache2

import app.upload2.Identifiable

/**
 * Has a list of pending elements as a local cache,
 * it is not an elements but operations.
 */
class FavoritesHelper<T: Identifiable> {

    private var pending = mutableListOf<PendingElement<T>>()

    fun enqueue(element: PendingElement<T>) {
        pending.add(element)
    }

    fun clear() {
        pending.clear()
    }

    /**
     * Drops every queued operation for the id and returns true if any was removed.
     */
    fun removeById(id: String): Boolean =
        pending.removeIf { it.getElementId() == id }
}
