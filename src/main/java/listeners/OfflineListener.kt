package listeners

/**
 * Told when the offline cache of the session has been cleared.
 */
interface OfflineListener {
    fun onCleared()
}
