package app.request;

import com.google.gson.Gson;

import sv.e_2;

/**
 * Creates a new DataRequestFactory with the provided Gson on each get().
 */
public final class JsonStoreFactory implements e_2<DataRequestFactory> {
  private final jx.a_2<Gson> gsonProvider;

  public JsonStoreFactory(jx.a_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataRequestFactory get() {
    return provide(gsonProvider.get());
  }

  public static JsonStoreFactory create(jx.a_2<Gson> gsonProvider) {
    return new JsonStoreFactory(gsonProvider);
  }

  public static DataRequestFactory provide(Gson gson) {
    return new DataRequestFactory(gson);
  }
}
