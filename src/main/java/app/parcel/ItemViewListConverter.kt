package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.ParcelConverter

/**
 * Routes through readItemViewList and writeItemViewList, so a null list survives as -1.
 */
object ItemViewListConverter : ParcelConverter<List<ItemView>?> {
    override fun read(parcel: Parcel): List<ItemView>? {
        return parcel.readItemViewList()
    }

    override fun List<ItemView>?.write(parcel: Parcel, flags: Int) {
        this.writeItemViewList(parcel, flags)
    }
}
