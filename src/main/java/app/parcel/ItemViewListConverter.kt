/*
 * Parceler adapter for nullable ItemView lists, built on readItemViewList and writeItemViewList,
 * which encode a null list as a count of -1.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.parcelize.Parceler

object ItemViewListConverter : Parceler<List<ItemView>?> {
    override fun create(parcel: Parcel): List<ItemView>? {
        return parcel.readItemViewList()
    }

    override fun List<ItemView>?.write(parcel: Parcel, flags: Int) {
        this.writeItemViewList(parcel, flags)
    }
}
