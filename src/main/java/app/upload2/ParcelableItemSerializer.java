/*
 * Parceler converter for an ArrayList of Gson JsonElements. Each item is written as its JSON text
 * and parsed back on read, and null items stay null.
 */
package app.upload2;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.parceler.converter.ArrayListParcelConverter;

public class ParcelableItemSerializer extends ArrayListParcelConverter<JsonElement> {
    @Override
    public JsonElement itemFromParcel(Parcel src) {
        String json = src.readString();
        return json == null ? null : new JsonParser().parse(json);
    }

    @Override
    public void itemToParcel(JsonElement src, Parcel dest) {
        String json = src != null ? src.toString() : null;
        dest.writeString(json);
    }
}
