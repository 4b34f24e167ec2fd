/*
 * Builds RestCallDetailsViewModel instances from a DocumentDataAdapter and a Gson. Each get()
 * resolves both providers, and newInstance passes them to the constructor in that order.
 */
package app.di.debug;

import app.core2.DocumentDataAdapter;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class JsonStoreFactory implements Factory<RestCallDetailsViewModel> {
    private final Provider<DocumentDataAdapter> dispatcherProvider;
    private final Provider<Gson> gsonProvider;

    public JsonStoreFactory(Provider<DocumentDataAdapter> dispatcherProvider,
                            Provider<Gson> gsonProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.gsonProvider = gsonProvider;
    }

    public static JsonStoreFactory create(
            Provider<DocumentDataAdapter> dispatcherProvider,
            Provider<Gson> gsonProvider) {
        return new JsonStoreFactory(dispatcherProvider, gsonProvider);
    }

    /**
     * The parameter is named mobilePreferences, but it is the DocumentDataAdapter from
     * dispatcherProvider, passed first.
     */
    public static RestCallDetailsViewModel newInstance(DocumentDataAdapter mobilePreferences, Gson gson) {
        return new RestCallDetailsViewModel(mobilePreferences, gson);
    }

    @Override
    public RestCallDetailsViewModel get() {
        return newInstance(dispatcherProvider.get(), gsonProvider.get());
    }
}
