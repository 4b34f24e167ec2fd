/*
 * Parcels lists and TreeSets of Pair as a count followed by Parceler-wrapped items; create and
 * write use the list form.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.utils.parcelable.Pair
import org.parceler.Parcels
import kotlinx.parcelize.Parceler
import java.util.TreeSet

object PairParcelConverter : Parceler<List<Pair>> {
    fun Parcel.readPair() = Parcels.unwrap<Pair>(
        readParcelable(Pair::class.java.classLoader)
    )

    /**
     * This uses the same layout as the list form, so data written by writePairList can be read
     * here; the TreeSet orders items by Pair's natural ordering, keeps one of any items that
     * compare equal, and skips null entries.
     */
    fun Parcel.readPairTreeSet() = TreeSet<Pair>().let{
        var size = readInt()
        while(size-->0) readPair()?.let { pair -> it.add(pair) }
        it
    }

    fun Parcel.readPairList() = mutableListOf<Pair> ().let{
        var size = readInt()
        while(size-->0) readPair()?.let { pair -> it.add(pair) }
        it
    }


    fun Pair?.writePair(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Parcels.wrap(this), flags)
    }

    fun List<Pair>.writePairList(parcel: Parcel, flags: Int){
        parcel.writeInt(size)
        forEach{it.writePair(parcel, flags)}
    }

    fun TreeSet<Pair>.writePairTreeSet(parcel: Parcel, flags: Int){
        parcel.writeInt(size)
        forEach{it.writePair(parcel, flags)}
    }

    override fun create(parcel: Parcel) = parcel.readPairList()

    override fun List<Pair>.write(parcel: Parcel, flags: Int) {
        writePairList(parcel, flags)
    }
}
