/*
 * Models list rows that share an index and a name. Root rows add an id, and group rows add an id
 * and a group string.
 */
package app.ui.model

sealed class ListItem {
    abstract val index: Int
    abstract val name: String

    data class RootItem(
        override val index: Int,
        val id: String,
        override val name: String
    ) : ListItem()

    data class GroupItem(
        override val index: Int,
        val id: String,
        override val name: String,
        val group: String
    ) : ListItem()
}
