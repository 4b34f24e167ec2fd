package offline

/**
 * Where an offline write-back action stands in the outbox. Stored by name (see JsonConverter).
 */
enum class SyncStatus2 {
    NOT_SYNCED,
    SYNC_ERROR
}
