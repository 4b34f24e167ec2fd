package app.di3;

/**
 * This factory supplies the retrofit2.Retrofit.Builder builder, assembled by AppModule.retrofitBuilder.
 */
public final class NetworkRouterFactory implements dagger.internal.Factory<retrofit2.Retrofit.Builder> {
  private final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> builderProvider;

  private final javax.inject.Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> clientProvider;

  public NetworkRouterFactory(javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> builderProvider,
      javax.inject.Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  public static NetworkRouterFactory create(javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> builderProvider,
      javax.inject.Provider<retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory> clientProvider) {
    return new NetworkRouterFactory(builderProvider, clientProvider);
  }

  public static retrofit2.Retrofit.Builder provideNetworkRouter(retrofit2.converter.gson.GsonConverterFactory client,
      retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory builder) {
    // The parameter names are swapped relative to the fields. The retrofit2.converter.gson.GsonConverterFactory value goes first and
    // retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory second, matching the field order used in get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.retrofitBuilder(client, builder));
  }

  @Override
  public retrofit2.Retrofit.Builder get() {
    return provideNetworkRouter(builderProvider.get(), clientProvider.get());
  }
}
