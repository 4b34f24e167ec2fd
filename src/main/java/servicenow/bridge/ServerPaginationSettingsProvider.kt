package servicenow.bridge

/**
 * The server's pagination settings: how many items a page of a document's list holds.
 */
interface ServerPaginationSettingsProvider {
    fun getCount(): Int
}
