/*
 * Supplies VelvirexButtonIcons through the dependency graph: create stores the Context provider,
 * and each get() passes its current value to newInstance, which calls the constructor directly. No
 * instance is cached here, and newInstance can be called on its own with a ready Context.
 */
package com.zennetec.velvirex;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds VelvirexButtonIcons, taking a fresh Context from the provider on each get().
 */
public final class VelvirexButtonIcons_Factory implements Factory<VelvirexButtonIcons> {
  private final Provider<Context> contextProvider;

  public VelvirexButtonIcons_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VelvirexButtonIcons get() {
    return newInstance(contextProvider.get());
  }

  public static VelvirexButtonIcons_Factory create(Provider<Context> contextProvider) {
    return new VelvirexButtonIcons_Factory(contextProvider);
  }

  public static VelvirexButtonIcons newInstance(Context context) {
    return new VelvirexButtonIcons(context);
  }
}
