package cache2

import app.upload2.Identifiable

/**
 * Contains the Identifiable T generic type and its @PendingStatus
 */
class PendingElement<T : Identifiable>(
    private val element: T,
    private var status: PendingStatus
) {

    enum class PendingStatus {
        NOT_SET, ADD, UPDATE, REMOVE
    }

    /**
     * Queue lookups match on this id, so all operations on one element share it.
     */
    fun getElementId() = element.id
}
