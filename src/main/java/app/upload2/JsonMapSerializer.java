/*
 * Parceler converter for a HashMap of String keys to Gson JsonElement values; each key is written
 * as a string and each value as its JSON text.
 */
package app.upload2;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.parceler.converter.HashMapParcelConverter;

public class JsonMapSerializer extends HashMapParcelConverter<String, JsonElement> {
    @Override
    public String mapKeyFromParcel(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void mapKeyToParcel(String s, Parcel parcel) {
        parcel.writeString(s);
    }

    @Override
    public JsonElement mapValueFromParcel(Parcel parcel) {
        String json = parcel.readString();
        // A null written by mapValueToParcel comes back as null rather than as a JsonNull element.
        return json == null ? null : new JsonParser().parse(json);

    }

    @Override
    public void mapValueToParcel(JsonElement src, Parcel dest) {
        String json = src != null ? src.toString() : null;
        dest.writeString(json);
    }
}
