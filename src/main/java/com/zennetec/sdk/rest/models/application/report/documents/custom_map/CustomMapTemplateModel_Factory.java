/*
 * Dagger factory whose get builds a new CustomMapTemplateModel on every call. create always hands
 * back one shared factory, held in a lazily loaded holder class.
 */
package com.zennetec.sdk.rest.models.application.report.documents.custom_map;

import dagger.internal.Factory;

public final class CustomMapTemplateModel_Factory implements Factory<CustomMapTemplateModel> {
  @Override
  public CustomMapTemplateModel get() {
    return newInstance();
  }

  public static CustomMapTemplateModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomMapTemplateModel newInstance() {
    return new CustomMapTemplateModel();
  }

  private static final class InstanceHolder {
    private static final CustomMapTemplateModel_Factory INSTANCE = new CustomMapTemplateModel_Factory();
  }
}
