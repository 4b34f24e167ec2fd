/*
 * Pairs a reference list entry with a selected flag, with value equality over both fields.
 */
package app.zalbebex

import app.barcode.sync.ReferenceListItem

class FloorSwitcherItem(private val referenceListItem: ReferenceListItem?, private val selected: Boolean) {
    fun getReferenceListItem(): ReferenceListItem? {
        return referenceListItem
    }

    fun isSelected(): Boolean {
        return selected
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FloorSwitcherItem) return false
        val that = o
        // The items are equal only when the reference items are equal, with null matching null,
        // and the flags match.
        if (if (this.referenceListItem != that.referenceListItem) false else this.isSelected() == that.isSelected()) {
            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        val `$referenceListItem`: Any? = this.getReferenceListItem()
        val result: Int = (`$referenceListItem`?.hashCode() ?: 0)
        // This matches equals. For a null reference with selected true, the result is 0 * 31 +
        // 1231 = 1231.
        return result * 31 + this.isSelected().hashCode()
    }

    override fun toString(): String {
        return "ParameterCustomMapFloorSwitcherItem(referenceListItem=" + this.getReferenceListItem() + ", isSelected=" + this.isSelected() + ")"
    }
}
