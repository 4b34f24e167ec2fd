/*
 * Stores a nullable Gson JsonElement as its JSON text and parses it back with JsonParser; a null
 * string round-trips to null.
 */
package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

object JsonElementConverter : Parceler<JsonElement?> {
    override fun create(parcel: Parcel): JsonElement? {
        return parcel.readString()?.let{JsonParser.parseString(it)}
    }

    override fun JsonElement?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
