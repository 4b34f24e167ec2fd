/*
 * Parceler adapter for a nullable ItemView that delegates to readItemView and writeItemView, so it
 * shares their wrapped-Parcelable layout with the ItemView list helpers.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.parcelize.Parceler

object ItemViewConverter : Parceler<ItemView?> {
    override fun create(parcel: Parcel): ItemView? {
        return parcel.readItemView()
    }

    override fun ItemView?.write(parcel: Parcel, flags: Int) {
        this.writeItemView(parcel, flags)
    }
}
