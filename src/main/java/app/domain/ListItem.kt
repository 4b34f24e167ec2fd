package app.domain

/**
 * Definition of the base type of the RecyclerView items
 */
sealed class ListItem {
    /**
     * Each value maps to one adapter view type, and both type checks in the adapter rely on it.
     */
    enum class ItemType { NOTIFICATION, LOADER }
    abstract val type: ItemType
}
