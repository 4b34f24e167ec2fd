package app.di3;

/**
 * This factory supplies the l50.t.b builder, assembled by AppModule.retrofitBuilder.
 */
public final class NetworkRouterFactory implements dagger.internal.Factory<l50.t.b> {
  private final javax.inject.Provider<n50.a_2> builderProvider;

  private final javax.inject.Provider<m50.g> clientProvider;

  public NetworkRouterFactory(javax.inject.Provider<n50.a_2> builderProvider,
      javax.inject.Provider<m50.g> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  public static NetworkRouterFactory create(javax.inject.Provider<n50.a_2> builderProvider,
      javax.inject.Provider<m50.g> clientProvider) {
    return new NetworkRouterFactory(builderProvider, clientProvider);
  }

  public static l50.t.b provideNetworkRouter(n50.a_2 client,
      m50.g builder) {
    // The parameter names are swapped relative to the fields. The n50.a_2 value goes first and
    // m50.g second, matching the field order used in get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.retrofitBuilder(client, builder));
  }

  @Override
  public l50.t.b get() {
    return provideNetworkRouter(builderProvider.get(), clientProvider.get());
  }
}
