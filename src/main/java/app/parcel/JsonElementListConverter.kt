/*
 * Parcels lists of Gson JsonElement, leaving the list framing to a Parceler
 * ArrayListParcelConverter and storing each element as its JSON text.
 */
package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler
import org.parceler.converter.ArrayListParcelConverter

object JsonElementListConverter : Parceler<List<JsonElement>?> {
    private val itemSerializer= object : ArrayListParcelConverter<JsonElement>(){
        // Each item is the JSON string written by itemToParcel, parsed back with JsonParser; a
        // null string gives a null item.
        override fun itemFromParcel(parcel: Parcel): JsonElement? {
            return parcel.readString()?.let { JsonParser.parseString(it) }
        }

        override fun itemToParcel(input: JsonElement?, parcel: Parcel) {
            input?.apply { parcel.writeString(toString()) }
        }
    }
    override fun create(parcel: Parcel): List<JsonElement> {
        return itemSerializer.fromParcel(parcel)
    }

    override fun List<JsonElement>?.write(parcel: Parcel, flags: Int) {
        itemSerializer.toParcel(this, parcel)
    }
}
