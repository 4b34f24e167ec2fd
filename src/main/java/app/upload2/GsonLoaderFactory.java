/*
 * Factory that supplies a JsonAssetLoader built from an injected Context and Gson; newInstance()
 * allows direct construction outside the graph.
 */
package app.upload2;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GsonLoaderFactory implements Factory<JsonAssetLoader> {

    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public GsonLoaderFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static GsonLoaderFactory create(final Provider<Context> contextProvider, final Provider<Gson> gsonProvider) {
        return new GsonLoaderFactory(contextProvider, gsonProvider);
    }

    public static JsonAssetLoader newInstance(final Context context, final Gson gson) {
        return new JsonAssetLoader(context, gson);
    }

    @Override
    public JsonAssetLoader get() {
        // Both providers are consulted on every call. Each loader gets the values they return at
        // that moment, though JsonAssetLoader keeps only the application context.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

}
