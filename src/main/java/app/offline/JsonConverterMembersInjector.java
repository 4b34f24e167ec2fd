package app.offline;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets the package-private gson field directly, so it must stay in this package.
 */
public final class JsonConverterMembersInjector implements MembersInjector<JsonConverter> {

    public static void injectGson(JsonConverter instance, Gson gson) {

        instance.gson = gson;
    }

}
