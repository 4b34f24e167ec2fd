/*
 * Gson helpers that take the first element out of list-shaped JSON, read an optional primitive
 * string field, and load an asset file as text.
 */
package app.upload2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class JsonUtils {

    /**
     * Takes the first inner list of a list of lists, so [["a"],["b"]] gives ["a"]. Any failure,
     * such as a non-array or an empty outer list, returns the response unchanged.
     */
    public static JsonElement unwrapNestedList(Gson gson, JsonElement response) {
        try {
            return gson.toJsonTree(((List) gson.fromJson(response, new TypeToken<List<List<?>>>() {
            }.getType())).get(0));
        } catch (Exception e) {
            return response;
        }
    }

    /**
     * Works the same way one level shallower, so ["a","b"] gives "a".
     */
    public static JsonElement unwrapList(Gson gson, JsonElement response) {
        try {
            return gson.toJsonTree(((List) gson.fromJson(response, new TypeToken<List<?>>() {
            }.getType())).get(0));
        } catch (Exception e) {
            return response;
        }
    }

    @Nullable
    public static String getStringOrNull(JsonObject jsonObject, String key) {
        // Gives null for a null object, a missing key, or a value that is an object, array or JSON
        // null; numbers and booleans come back as their text.
        return jsonObject != null && jsonObject.has(key) && jsonObject.get(key).isJsonPrimitive()
                ? jsonObject.get(key).getAsString() : null;
    }

    /**
     * Reads the whole asset as UTF-8 text, reading until the end of the stream.
     */
    public static String readAssetText(Context context, String path) throws IOException {
        InputStream is = context.getAssets().open(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        is.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

}
