/*
 * Maps the menu's destination types to screen identities used for navigation, each keyed by a
 * string id. create picks a subclass by the destination's runtime type, and
 * createFromFragmentState feeds it a fragment state's screen and tag. Equality and hashing are
 * hand-written in each subclass and compare the subclass's own fields after an is-check. So two
 * screens with the same id but a different type or offline flag are different keys.
 * RedirectionScreen answers isOfflineSupported with its stored flag, while the base version
 * returns null.
 */
package app.navigation2

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState
import app.docviewer.TemplateType2

/**
 * Model class that represents the possible screen types. Each object also carries the id of the
 * screen it stands for.
 */
sealed class NavigationScreen(open val screenId: String) {
    /**
     * Equality and hash use only alpId, so two AlpScreen objects for one id are interchangeable as
     * set members or map keys.
     */
    class AlpScreen(private val alpId: String) : NavigationScreen(alpId) {
        /**
         * Returns alpId, the same value passed to the superclass, so screenId reads the same
         * through either property.
         */
        override val screenId: String
            get() = alpId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlpScreen) return false

            if (alpId != other.alpId) return false

            return true
        }

        override fun hashCode(): Int {
            return alpId.hashCode()
        }

        override fun toString(): String {
            return "AlpScreen(id=$alpId)"
        }
    }

    /**
     * Null here means the screen type gives no answer, which callers can tell apart from false.
     */
    open fun isOfflineSupported(): Boolean? {
        return null
    }

    /**
     * Each subclass keeps its own private documentId, hiding this one, and that copy is what its
     * equals and hashCode compare.
     */
    sealed class DocumentNavigationScreen(private val documentId: String) :
        NavigationScreen(documentId) {
        class DocumentScreen(private val documentId: String, private val type: TemplateType2) :
            DocumentNavigationScreen(documentId) {
            /**
             * A DocumentScreen never equals a RedirectionScreen or StaticScreen with the same
             * documentId, because the is-check rejects other subclasses.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DocumentScreen) return false

                if (documentId != other.documentId) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                // Combines both field hashes with the multiplier 31: a documentId hash of 5 and a
                // type hash of 2 give 31 * 5 + 2 = 157.
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String {
                return "DocumentScreen(documentId=$documentId, type=$type)"
            }
        }

        class RedirectionScreen(
            private val documentId: String,
            private val isOfflineSupported: Boolean,
        ) : DocumentNavigationScreen(documentId) {
            /**
             * Narrows the parent's nullable result to a non-null Boolean.
             */
            override fun isOfflineSupported(): Boolean {
                return isOfflineSupported
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RedirectionScreen) return false

                if (documentId != other.documentId) return false
                if (isOfflineSupported != other.isOfflineSupported) return false

                return true
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                result = 31 * result + isOfflineSupported.hashCode()
                return result
            }

            override fun toString(): String {
                return "RedirectionScreen(documentId=$documentId, isOfflineSupported=$isOfflineSupported)"
            }
        }

        class StaticScreen(
            private val documentId: String,
            private val type: DestinationScreen.StaticDestinationScreen.StaticScreenType,
        ) : DocumentNavigationScreen(documentId) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StaticScreen) return false

                if (documentId != other.documentId) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String {
                return "StaticScreen(documentId=$documentId, type=$type)"
            }
        }
    }

    companion object {
        /**
         * Creates a new [NavigationScreen] from a [DestinationScreen] and its corresponding screen
         * ID, or null for action buttons.
         */
        fun create(destinationScreen: DestinationScreen, id: String): NavigationScreen? {
            // The when has no else branch, so every DestinationScreen subtype needs a case here,
            // and a new subtype breaks compilation until it is handled.
            return when (destinationScreen) {
                is DestinationScreen.StaticDestinationScreen -> {
                    DocumentNavigationScreen.StaticScreen(
                        documentId = id,
                        type = destinationScreen.staticScreenType
                    )
                }

                is DestinationScreen.RedirectionDestinationScreen -> {
                    DocumentNavigationScreen.RedirectionScreen(
                        documentId = id,
                        isOfflineSupported = destinationScreen.isOfflineSupported
                    )
                }

                is DestinationScreen.AlpDestinationScreen -> {
                    // Ignores the id argument and keys the screen by the destination's own alpId.
                    AlpScreen(
                        alpId = destinationScreen.alpId
                    )
                }

                is DestinationScreen.DocumentDestinationScreen -> {
                    // When documentMetadata is null, null is passed on to TemplateType2.fromValue.
                    DocumentNavigationScreen.DocumentScreen(
                        documentId = id,
                        type = TemplateType2.fromValue(destinationScreen.documentMetadata?.type)
                    )
                }

                is DestinationScreen.ActionButtonDestinationScreen -> {
                    // Action buttons map to no screen, so the caller gets null here, just as it
                    // does for a null fragment state.
                    null
                }
            }
        }

        /**
         * Returns the current [NavigationScreen] from a [FragmentState], or null if [fragmentState] is null.
         */
        fun createFromFragmentState(fragmentState: FragmentState?): NavigationScreen? {
            // The fragment's tag serves as the screen id.
            return fragmentState?.let {
                create(
                    destinationScreen = it.screen,
                    id = it.tag
                )
            }
        }
    }
}
