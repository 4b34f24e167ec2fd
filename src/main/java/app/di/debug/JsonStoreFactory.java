package app.di.debug;

import app.core2.DocumentDataAdapter;
import com.google.gson.Gson;
import jx.a_2;
import sv.e_2;

/**
 * Builds a RestCallDetailsViewModel from a DocumentDataAdapter and a Gson, both resolved per
 * get().
 */
public final class JsonStoreFactory implements e_2<RestCallDetailsViewModel> {
    private final a_2<DocumentDataAdapter> dispatcherProvider;
    private final a_2<Gson> gsonProvider;

    public JsonStoreFactory(a_2<DocumentDataAdapter> dispatcherProvider,
                            a_2<Gson> gsonProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.gsonProvider = gsonProvider;
    }

    public static JsonStoreFactory create(
            a_2<DocumentDataAdapter> dispatcherProvider,
            a_2<Gson> gsonProvider) {
        return new JsonStoreFactory(dispatcherProvider, gsonProvider);
    }

    public static RestCallDetailsViewModel newInstance(DocumentDataAdapter mobilePreferences, Gson gson) {
        return new RestCallDetailsViewModel(mobilePreferences, gson);
    }

    @Override
    public RestCallDetailsViewModel get() {
        return newInstance(dispatcherProvider.get(), gsonProvider.get());
    }
}
