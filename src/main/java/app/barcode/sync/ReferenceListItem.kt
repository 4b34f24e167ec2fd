/*
 * Pairs an SGV item with its view and a restriction flag.
 */
package app.barcode.sync

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.sgv.ItemView

data class ReferenceListItem(
    val item: SGVItem,
    val itemView: ItemView,
    val isRestricted: Boolean = false

) {
    /**
     * Only the item's id and display value reach the selection; itemView and isRestricted are left
     * out.
     */
    fun toReferenceListSelection(): ReferenceListSelection {
        return ReferenceListSelection(
            item.id,
            item.displayValue
        )
    }
}
