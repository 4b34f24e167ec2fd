/*
 * Parceler converter that stores a single JsonElement as its JSON text and parses it back; a null
 * element is written and read as a null string.
 */
package app.upload2;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.parceler.ParcelConverter;

public class JsonParcelSerializer implements ParcelConverter {

    @Override
    public JsonElement fromParcel(Parcel src) {
        String json = src.readString();
        return json == null ? null : new JsonParser().parse(json);
    }

    public void writeJson(JsonElement src, Parcel dest) {
        String json = src != null ? src.toString() : null;
        dest.writeString(json);
    }

    @Override
    public void toParcel(Object src, Parcel dest) {
        // The raw ParcelConverter signature takes an Object, so callers must pass a JsonElement.
        writeJson((JsonElement) src, dest);
    }
}
