/*
 * Parceler adapter for a String-to-JsonElement map that delegates both directions to one shared
 * JsonMapSerializer, so that serializer defines the parcel layout.
 */
package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import kotlinx.parcelize.Parceler
import app.upload2.JsonMapSerializer

object JsonElementMapConverter : Parceler<Map<String, JsonElement>?> {
    private val mapSerializer = JsonMapSerializer()
    override fun create(parcel: Parcel): Map<String, JsonElement> {
        return mapSerializer.fromParcel(parcel)
    }

    override fun Map<String, JsonElement>?.write(parcel: Parcel, flags: Int) {
        mapSerializer.toParcel(this, parcel)
    }
}
