package cache2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cache2.PendingElement.PendingStatus.ADD
import cache2.PendingElement.PendingStatus.REMOVE
import cache2.PendingElement.PendingStatus.UPDATE
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException
import app.upload2.Identifiable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Given a [FavoritesDao] and a [FavoritesHelper] as a constructor parameter, this
 * class provides operations to handle both the persistent cache and the
 * pending items queue at the same time to keep them in sync.
*/
class CacheManager<T : Identifiable>(
    private val persistentCache: FavoritesDao<T>,
    private val pendingQueue: FavoritesHelper<T>
) {

    /**
     * LiveElements makes the update easier as observers are notified.
     * Use this value to display this data in any UI element.
     * In order to use a MutableLiveData safely internally, [liveElements] is private.
     */
    private val liveElements: MutableLiveData<CopyOnWriteArrayList<T>> = MutableLiveData()

    // Latest list handed to liveElements, usable before a posted value has been delivered
    @Volatile
    private var latestElements: CopyOnWriteArrayList<T> = CopyOnWriteArrayList()

    // CopyOnWriteArrayList should be used in order to prevent concurrency issues

    init {
        // Fetches this initial values from the persistent cache and then posts it to our LiveData
        // have in mind if you want to access liveElements.value, it may be null in the initial state
        latestElements = CopyOnWriteArrayList(persistentCache.all())
        liveElements.postValue(latestElements)
    }

    fun updateLater(element: T): Completable {
        return Completable.fromCallable {
            updateInternal(element)
        }
    }

    fun addLater(element: T): Completable {
        return Completable.fromCallable {
            addInternal(element)
        }
    }

    fun removeLater(element: T): Completable {
        return Completable.fromCallable {
            removeInternal(element)
        }
    }

    /**
     * The live list is cleared in place without posting, so observers see it only on the next
     * post.
     */
    fun clearAll() {

        latestElements.clear()
        clearPending()
        clearPersistent()
    }

    fun clearPending() {

        pendingQueue.clear()
    }

    fun clearPersistent() {

        persistentCache.clear()
    }

    fun findById(elementId: String): T? {
        return elementsOrEmpty().firstOrNull { it.id == elementId }
    }

    /**
     * Returns the live list itself when present, so callers see later in-place changes.
     */
    fun elementsOrEmpty(): List<T> {
        return liveElements.value ?: ArrayList()
    }

    /**
     * The cast holds because CopyOnWriteArrayList is a MutableList and LiveData's type argument is
     * erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLiveElements(): LiveData<MutableList<T>?> {
        return liveElements as LiveData<MutableList<T>?>
    }

    /**
     * - Deletes all persisted elements and any pending from liveElements and persistent cache.
     * - Then adds the given list of elements to the persistent cache and posts it to trigger observers
     * and update the views
     *
     * ! This action should be used with care as it will DELETE ALL THE CURRENT DATA which means
     * any pending queue item will be lost
     */
    fun replaceAll(list: List<T>) {
        clearAll()
        persistentCache.putAll(list)
        latestElements = CopyOnWriteArrayList(list)
        liveElements.postValue(latestElements)
    }

    /**
     * Checks if the amount of elements between liveElements and the persisted items is
     * the same
     */
    fun isSynced(): Boolean = liveElements.value?.size == persistentCache.count()

    /**
     * From a pendingId, which is a String value to identify a update or addition for an
     * element that has not been synced yet with the BE. Updates the liveElements and
     * the persisted object with the given [element].
     */
    fun replacePending(element: T, pendingId: String) {
        // Appends when no element has pendingId; otherwise it takes over that slot and keeps the
        // position. The persistent cache gains an entry under element.id only.
        val elements = currentList()
        val firstOfIndexed = elements.withIndex().find { it.value.id == pendingId }
        if (firstOfIndexed == null) {
            elements.add(element)
        } else {
            elements[firstOfIndexed.index] = element
        }
        liveElements.postValue(elements)
        persistentCache.put(element)
        pendingQueue.removeById(pendingId)
    }

    /**
     * Touches the persistent cache and pending queue only; the live list is left as it is.
     */
    fun removeById(elementId: String) {
        persistentCache.remove(elementId)
        pendingQueue.removeById(elementId)
    }

    /**
     * Used to persist the element that was previously marked as PENDING and then updated.
     */
    fun persistUpdate(element: T) {
        // Removes every queued operation for this id, not only the latest.
        persistentCache.remove(element.id)
        persistentCache.put(element)
        pendingQueue.removeById(element.id)
    }

    /**
     * The persistent cache is left untouched; only the live list and queue drop the id.
     */
    fun removeFailedPending(elementPendingId: String) {
        removeLocal(elementPendingId)
        pendingQueue.removeById(elementPendingId)
    }

    /**
     * Executed when an error occurs after a AddElement synchronization attempt
     */
    fun handleAddError(
        elementToRemove: T,
        t: Throwable?,
    ) {
        // Non-fatal errors append the element to the live list again. Both paths drop its queued
        // operations.
        if (isFatalError(t)) {
            persistentCache.remove(elementToRemove.id)
        } else {
            addLocal(elementToRemove)
        }

        pendingQueue.removeById(elementToRemove.id)
    }

    /**
     * Used as callback method to be executed when a given element
     * update could not have been correctly processed at the server.
     */
    fun handleUpdateError(
        elementBeforeUpdate: T,
        t: Throwable?,
    ) {
        // Fatal errors drop the element everywhere. Otherwise the earlier version is restored and
        // moved to the end of the list.
        if (isFatalError(t)) {
            removeLocal(elementBeforeUpdate.id)
            persistentCache.remove(elementBeforeUpdate.id)
        } else {
            replaceLocal(elementBeforeUpdate)
        }
        pendingQueue.removeById(elementBeforeUpdate.id)
    }

    /**
     * Internal action to run an update, consists of a local replacement, which moves [e]
     * to the last position on the list, and an enqueueing operation.
     */
    private fun updateInternal(e: T) {
        replaceLocal(e)
        pendingQueue.enqueue(PendingElement(e, UPDATE))
    }

    /**
     * Internal action to run adding, consists of a local addition and an enqueueing operation.
     */
    private fun addInternal(e: T) {
        addLocal(e)
        pendingQueue.enqueue(PendingElement(e, ADD))
    }

    /**
     * Internal action to run removal, consists of a local removal and an enqueueing operation.
     */
    private fun removeInternal(e: T) {
        removeLocal(e.id)
        pendingQueue.enqueue(PendingElement(e, REMOVE))
    }

    private fun addLocal(e: T) {
        val currentValues = currentList()
        currentValues.add(e)
        liveElements.postValue(currentValues)
    }

    /**
     * Mutations happen on the current instance, which is then posted back. The latest posted list
     * is used even if it has not reached the live data yet.
     */
    private fun currentList(): CopyOnWriteArrayList<T> {
        return latestElements
    }

    private fun removeLocal(elementId: String) {
        val currentValues = currentList()
        currentValues.removeIf {
            it.id == elementId
        }
        liveElements.postValue(currentValues)
    }

    /**
     * Unlike addLocal(), the element that is being replaced will hold a new "position" on the
     * list, which may vary depending on what is going to be replaced
     *
     */
    fun replaceLocal(updatedElement: T) {
        // Example: [a, b, c] with b replaced gives [a, c, b].
        val currentValues = currentList()
        currentValues.removeIf {
            it.id == updatedElement.id
        }
        currentValues.add(updatedElement)
        liveElements.postValue(currentValues)
    }

    companion object ErrorFilter {

        /**
         * Defines when an error should be considered as fatal: HTTP 400, 410 or 500.
         */
        fun isFatalError(t: Throwable?): Boolean {
            // Null, non-HTTP errors and any other status code are never fatal, so the caller keeps
            // the element.
            if (t is HttpException) {
                if (t.code() == 400 || t.code() == 410 || t.code() == 500) return true
            }
            return false
        }
    }
}
