package app.di3;

/**
 * This factory supplies the l50.t.b builder, assembled by AppModule.retrofitBuilder.
 */
public final class NetworkRouterFactory implements sv.e_2<l50.t.b> {
  private final jx.a_2<n50.a_2> builderProvider;

  private final jx.a_2<m50.g> clientProvider;

  public NetworkRouterFactory(jx.a_2<n50.a_2> builderProvider,
      jx.a_2<m50.g> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  public static NetworkRouterFactory create(jx.a_2<n50.a_2> builderProvider,
      jx.a_2<m50.g> clientProvider) {
    return new NetworkRouterFactory(builderProvider, clientProvider);
  }

  public static l50.t.b provideNetworkRouter(n50.a_2 client,
      m50.g builder) {
    // The parameter names are swapped relative to the fields. The n50.a_2 value goes first and
    // m50.g second, matching the field order used in get().
    return sv.j.f(AppModule.retrofitBuilder(client, builder));
  }

  @Override
  public l50.t.b get() {
    return provideNetworkRouter(builderProvider.get(), clientProvider.get());
  }
}
