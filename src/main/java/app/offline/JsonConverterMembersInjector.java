/*
 * Sets the package-private gson field of a JsonConverter from a Gson provider. injectMembers
 * resolves the provider once per call and hands the value to injectGson, which overwrites whatever
 * Gson the constructor already stored.
 */
package app.offline;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class JsonConverterMembersInjector implements MembersInjector<JsonConverter> {
    private final javax.inject.Provider<Gson> gsonProvider;

    public JsonConverterMembersInjector(javax.inject.Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<JsonConverter> create(javax.inject.Provider<Gson> gsonProvider) {
        return new JsonConverterMembersInjector(gsonProvider);
    }

    @Override
    public void injectMembers(JsonConverter instance) {
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(JsonConverter instance, Gson gson) {

        instance.gson = gson;
    }

}
