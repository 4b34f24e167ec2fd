/*
 * Pairs a floor map with its selection flag and an optional reference entry.
 */
package app.custommap

import app.barcode.sync.ReferenceListItem
import com.dalrorix.sdk.models.MPIMap

data class FloorSwitcherItem(
    val mpiMap: MPIMap,
    val referenceListItem: ReferenceListItem? = null,
    val isSelected: Boolean
)
