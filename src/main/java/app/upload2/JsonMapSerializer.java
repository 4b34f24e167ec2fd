package app.upload2;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import serializers.MapSerializer;

/**
 * Parcels a String-to-JsonElement map; each value is written as a JSON string, with null kept as
 * null.
 */
public class JsonMapSerializer extends MapSerializer<String, JsonElement> {
    @Override
    public String readKey(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void writeKey(String s, Parcel parcel) {
        parcel.writeString(s);
    }

    @Override
    public JsonElement readValue(Parcel parcel) {
        String json = parcel.readString();
        return json == null ? null : new JsonParser().parse(json);

    }

    @Override
    public void writeValue(JsonElement src, Parcel dest) {
        String json = src != null ? src.toString() : null;
        dest.writeString(json);
    }
}
