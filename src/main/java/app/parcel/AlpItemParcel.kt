package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import org.parceler.Parcels

fun Parcel.readAlpItem() = Parcels.unwrap<AlpItemModel>(readParcelable(AlpItemModel::class.java.classLoader))

/**
 * Reads a size prefix first; any negative size yields null, matching the -1 written for a null
 * list.
 */
fun Parcel.readAlpItemList(): List<AlpItemModel>? {
    var size = readInt()
    if(size<0) return null
    return mutableListOf<AlpItemModel> ().also{
        // Items that unwrap to null are dropped, so the list can come back shorter than size.
        while(size-->0) readAlpItem()?.let { alpItem -> it.add(alpItem) }
    }
}

fun List<AlpItemModel>?.writeAlpItemList(parcel: Parcel, flags: Int) {
    parcel.writeInt(this?.size ?: -1) // -1 marks a null list
    // Items are written as wrapped Parcelables, matching what readAlpItem reads.
    this?.forEach { parcel.writeParcelable(Parcels.wrap(it), flags) }
}
