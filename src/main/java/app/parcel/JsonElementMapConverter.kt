package app.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import org.parceler.ParcelConverter
import app.upload2.JsonMapSerializer

/**
 * JsonMapSerializer owns the format; read is declared non-null, so a null map does not come back
 * as null.
 */
object JsonElementMapConverter : ParcelConverter<Map<String, JsonElement>?> {
    private val mapSerializer = JsonMapSerializer()
    override fun read(parcel: Parcel): Map<String, JsonElement> {
        return mapSerializer.fromParcel(parcel)
    }

    override fun Map<String, JsonElement>?.write(parcel: Parcel, flags: Int) {
        mapSerializer.toParcel(this, parcel)
    }
}
