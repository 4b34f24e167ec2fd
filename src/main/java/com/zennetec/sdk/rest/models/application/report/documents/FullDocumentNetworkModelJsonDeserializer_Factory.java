/*
 * Dagger factory that builds a FullDocumentNetworkModelJsonDeserializer from a Gson supplied by a
 * provider. get() asks the provider for a Gson and constructs a new deserializer on every call,
 * with no caching here; create wraps a provider, and newInstance builds a deserializer directly
 * from a given Gson.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullDocumentNetworkModelJsonDeserializer_Factory implements Factory<FullDocumentNetworkModelJsonDeserializer> {
  private final Provider<Gson> gsonProvider;

  public FullDocumentNetworkModelJsonDeserializer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer get() {
    // Whether the same Gson is reused across calls depends on the scope of the provider.
    return newInstance(gsonProvider.get());
  }

  public static FullDocumentNetworkModelJsonDeserializer_Factory create(Provider<Gson> gsonProvider) {
    return new FullDocumentNetworkModelJsonDeserializer_Factory(gsonProvider);
  }

  public static FullDocumentNetworkModelJsonDeserializer newInstance(Gson gson) {
    return new FullDocumentNetworkModelJsonDeserializer(gson);
  }
}
