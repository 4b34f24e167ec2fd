/*
 * Dagger members injector for AlertActivity. It keeps providers for SecureWindowObserver and
 * DestinationFragmentFactory; injectMembers reads each once and writes the activity's windowStyler
 * and fragmentFactory fields through static setters.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import app.core2.SecureWindowObserver;
import app.navigation3.DestinationFragmentFactory;

import dagger.MembersInjector;

public final class AlertActivityMembersInjector implements MembersInjector<AlertActivity> {
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<DestinationFragmentFactory> fragmentFactoryProvider;

  public AlertActivityMembersInjector(javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<DestinationFragmentFactory> fragmentFactoryProvider) {
    this.windowStylerProvider = windowStylerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<AlertActivity> create(javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<DestinationFragmentFactory> fragmentFactoryProvider) {
    return new AlertActivityMembersInjector(windowStylerProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(AlertActivity instance) {
    // onCreate uses windowStyler and showDestinationFragment uses fragmentFactory, so both must be
    // set before those run; a repeat call overwrites both with new provider values.
    injectWindowStyler(instance, windowStylerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectWindowStyler(AlertActivity instance, SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectFragmentFactory(AlertActivity instance,
      DestinationFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
