/*
 * Defines a closed set of update events, and each one carries a single message string that is read
 * through getMessage. A nested sealed group holds the offline-mode variants, so a when over
 * UpdateMessage can handle them together or one at a time.
 */
package app.update

sealed class UpdateMessage {

    /**
     * Data classes compare by their private text, so two refresh events with equal strings are
     * equal.
     */
    data class UpdateMessageRefresh(private val updateMessage: String): UpdateMessage() {
        override fun getMessage(): String = updateMessage
        override fun toString(): String = "VelvirexRefresh(updateMessage=$updateMessage)"
    }
    data class UpdateMessageWriteBack(private val updateMessage: String) : UpdateMessage() {
        override fun getMessage(): String = updateMessage
        /**
         * Prints the same label as the offline write-back variant, so log text alone cannot tell
         * the two apart.
         */
        override fun toString(): String = "WriteBackAction(updateMessage=$updateMessage)"
    }
    data class UpdateMessageFlowEnded(private val updateMessage: String) : UpdateMessage() {
        override fun getMessage(): String = updateMessage
        override fun toString(): String = "VelvirexFlowEnded(updateMessage=$updateMessage)"
    }


    sealed class UpdateMessageOffline : UpdateMessage() {
        data class UpdateMessageOfflineWriteBack(private val updateMessage: String) : UpdateMessageOffline() {
            override fun getMessage(): String = updateMessage
            override fun toString(): String = "WriteBackAction(updateMessage=$updateMessage)"
        }
        data class UpdateMessageOfflineDisabled(private val updateMessage: String) : UpdateMessageOffline() {
            override fun getMessage(): String = updateMessage
            override fun toString(): String = "OfflineModeDisabled(updateMessage=$updateMessage)"
        }
        data class UpdateMessageOfflineEnabled(private val updateMessage: String) : UpdateMessageOffline() {
            override fun getMessage(): String =updateMessage
            override fun toString(): String = "OfflineModeEnabled(updateMessage=$updateMessage)"
        }
    }

    /**
     * Each subclass returns the string it was built with.
     */
    abstract fun getMessage(): String


}
