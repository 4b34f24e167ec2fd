package offline

/**
 * Status flows Idle, then CacheState, then Done or Failure; all cases are sealed so a `when` over
 * them stays exhaustive.
 */
sealed interface SyncStatus {

    /**
     * Represents that cache sync is active and currently processing
     */
    sealed interface CacheState: SyncStatus {
        /**
         * Represents that cache sync has started and is currently conducting an offline cache request
         *  @param isSyncUserInitiated `true` if the sync was started by a direct user action
         */
        data class Processing(
            val isSyncUserInitiated: Boolean
        ): CacheState

        /**
         * Represents that a server response containing cache details has been processed, the main cache sync flow is
         * now awaiting completion of server-side cache processing
         *  @param isSyncUserInitiated `true` if the sync was started by a direct user action
         */
        data class AwaitingCacheGeneration(
            val isSyncUserInitiated: Boolean
        ): CacheState
    }

    /**
     * Represents that the sync process has completed without an unrecovered failure
     */
    object Done: SyncStatus

    /**
     * Represents that the cache sync process has failed
     */
    sealed interface Failure: SyncStatus {
        /**
         * Any failure outside the incremental fetch path, carrying the cause for display or
         * logging.
         */
        data class GeneralFailure(val throwable: Throwable): Failure

        /**
         * Failure specific to fetching an incremental cache, kept separate so callers can react
         * differently from a general failure.
         */
        data class IncrementalCacheFetchFailed(val throwable: Throwable): Failure
    }

    /**
     * Represents that the sync process is inert
     */
    object Idle: SyncStatus
}
