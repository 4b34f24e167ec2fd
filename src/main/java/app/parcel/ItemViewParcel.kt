/*
 * Helpers that write ItemView and SectionItem values and lists to a Parcel as Parceler-wrapped
 * Parcelables, with each list prefixed by its count.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.clp.sections.SectionItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels

fun Parcel.readItemView() = Parcels.unwrap<ItemView>(readParcelable(ItemView::class.java.classLoader))

fun Parcel.readItemViewList(): MutableList<ItemView>? {
    var size = readInt()
    // Only -1, the null-list marker, gives null; any other negative count yields an empty list.
    if(size == -1 ) return null
    return mutableListOf<ItemView> ().also{
        // Entries that read as null are dropped, so a count of 3 with one null entry gives two
        // items.
        while(size-->0) readItemView()?.let { alpItem -> it.add(alpItem) }
    }
}

fun Parcel.readSectionItem() = Parcels.unwrap<SectionItem>(readParcelable(SectionItem::class.java.classLoader))

/**
 * There is no null marker here: a count of 0 or below gives an empty list.
 */
fun Parcel.readSectionItemList() = mutableListOf<SectionItem> ().let {
    var size = readInt()
    while(size-->0) readSectionItem()?.let{ item -> it.add(item) }
    it
}

/**
 * Writes items as wrapped Parcelables, the same way readSectionItemList reads them.
 */
fun List<SectionItem>.writeSectionItemList(parcel: Parcel, flags: Int){
    parcel.writeInt(size)
    forEach{parcel.writeParcelable(Parcels.wrap(it), flags)}
}

fun ItemView?.writeItemView(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}

fun List<ItemView>?.writeItemViewList(parcel: Parcel, flags: Int){
    this?.apply {
        parcel.writeInt(size)
        forEach{it.writeItemView(parcel,flags)}
    } ?: parcel.writeInt(-1)
}
