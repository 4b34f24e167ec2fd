/*
 * Supplies a Gson to a ParamFieldModel: injectMembers asks the provider for one on each call and
 * assigns it directly to the model's package-visible gson field, which is possible because this
 * class shares the model's package.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ParamFieldModel_MembersInjector implements MembersInjector<ParamFieldModel> {
  private final Provider<Gson> gsonProvider;

  public ParamFieldModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ParamFieldModel> create(Provider<Gson> gsonProvider) {
    return new ParamFieldModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ParamFieldModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ParamFieldModel instance, Gson gson) {
    instance.gson = gson;
  }
}
