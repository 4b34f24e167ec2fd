/*
 * Adapts Cell.CellsListConverter to Parcelize for nullable Cell lists; it handles both reading and
 * writing, and flags are not passed on.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import kotlinx.parcelize.Parceler

object CellListConverter : Parceler<List<Cell>?>{
    override fun create(parcel: Parcel): List<Cell>? {
       return Cell.CellsListConverter.readFromParcel(parcel)
    }

    override fun List<Cell>?.write(parcel: Parcel, flags: Int) {
        return Cell.CellsListConverter.writeToParcel(this,parcel)
    }
}
