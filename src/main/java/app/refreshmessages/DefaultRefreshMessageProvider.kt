package app.refreshmessages

/**
 * Supplies the text shown for a refresh when no specific message comes with it.
 */
interface DefaultRefreshMessageProvider {

    fun getMessage(): String
}
