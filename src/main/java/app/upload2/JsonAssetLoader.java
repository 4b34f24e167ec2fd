/*
 * Reads JSON files from the app's assets and deserializes them with Gson, either synchronously or
 * as a Single. The observe methods wrap the same read-and-parse path that fromAssetType uses.
 */
package app.upload2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.common.io.Files;
import logging.Logger2;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class JsonAssetLoader {
    private Context context;
    private Gson gson;

    public JsonAssetLoader(Context context, Gson gson) {
        // Keeps the application context so the loader does not hold on to an Activity or other
        // short-lived context.
        this.context = context.getApplicationContext();
        this.gson = gson;
    }

    private <T> void emitJsonAsset(String folderName, String assetName, Type type, SingleEmitter<T> emitter) throws Throwable {
        emitter.onSuccess(fromAssetType(folderName, assetName, type));
    }

    @Nullable
    public String readAsset(String folderName, String assetName) {
        if (TextUtils.isEmpty(assetName)) {
            return null;
        } else {
            // Adds .json only when it is missing, so "config" and "config.json" both read
            // config.json. The folder is joined by plain concatenation and therefore needs a
            // trailing separator, such as "data/".
            assetName = TextUtils.equals(Files.getFileExtension(assetName), "json") ? assetName : assetName + ".json";

            try {
                return JsonUtils.readAssetText(this.context, folderName + assetName);
            } catch (IOException e) {
                Logger2.logError(e);
                return null;
            }
        }
    }

    public <T> Single<T> observeClass(final String folderName, final String assetName, final Class<T> clazz) {
        return this.observeType(folderName, assetName, clazz);
    }

    public <T> Single<T> observeType(final String folderName, final String assetName, final Type type) {
        return Single.create((emitter) -> {
            this.emitJsonAsset(folderName, assetName, type, emitter);
        });
    }

    public <T> T fromAssetClass(String folderName, String assetName, Class<T> clazz) {
        return this.fromAssetType(folderName, assetName, clazz);
    }

    public <T> T fromAssetType(String folderName, String assetName, Type type) {
        // An empty name or a read error gives a null string, which Gson.fromJson turns into a null
        // result.
        return this.gson.fromJson(this.readAsset(folderName, assetName), type);
    }
}
