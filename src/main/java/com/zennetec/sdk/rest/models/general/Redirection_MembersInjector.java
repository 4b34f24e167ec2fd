/*
 * Sets a Redirection's gson field from a Provider, so each injection takes whatever Gson the
 * provider supplies at that moment.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class Redirection_MembersInjector implements MembersInjector<Redirection> {
  private final Provider<Gson> gsonProvider;

  public Redirection_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<Redirection> create(Provider<Gson> gsonProvider) {
    return new Redirection_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(Redirection instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to stay in Redirection's
   * package.
   */
  public static void injectGson(Redirection instance, Gson gson) {
    instance.gson = gson;
  }
}
