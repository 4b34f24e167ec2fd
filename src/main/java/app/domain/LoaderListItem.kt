/*
 * A list row that stands for the loader entry and carries no data.
 */
package app.domain

class LoaderListItem : ListItem() {
    override val type = ItemType.LOADER
}
