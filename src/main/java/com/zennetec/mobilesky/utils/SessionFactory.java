/*
 * Dagger factory that builds an InstanceIdValidator from a Hashes, a String, an
 * EnvironmentStatusRepository and an InstanceSwitchManager. The String is handed over as a
 * Provider, so the validator reads it when needed rather than at construction. The other three are
 * resolved each time get runs. Every get call builds a new validator.
 */
package com.zennetec.mobilesky.utils;

import javax.inject.Provider;

import environment.EnvironmentStatusRepository;
import environment.InstanceSwitchManager;

import dagger.internal.Factory;

import app.upload2.Hashes;

public final class SessionFactory implements Factory<InstanceIdValidator> {
  private final Provider<Hashes> baseProvider;

  private final Provider<String> keyProvider;

  private final Provider<EnvironmentStatusRepository> clockProvider;

  private final Provider<InstanceSwitchManager> configProvider;

  public SessionFactory(Provider<Hashes> baseProvider, Provider<String> keyProvider,
      Provider<EnvironmentStatusRepository> clockProvider,
      Provider<InstanceSwitchManager> configProvider) {
    this.baseProvider = baseProvider;
    this.keyProvider = keyProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  public static SessionFactory create(Provider<Hashes> baseProvider,
      Provider<String> keyProvider, Provider<EnvironmentStatusRepository> clockProvider,
      Provider<InstanceSwitchManager> configProvider) {
    return new SessionFactory(baseProvider, keyProvider, clockProvider, configProvider);
  }

  /**
   * The order base, key, clock, config must match the InstanceIdValidator constructor; only key
   * stays wrapped in a Provider.
   */
  public static InstanceIdValidator newInstance(Hashes base, Provider<String> key,
      EnvironmentStatusRepository clock, InstanceSwitchManager config) {
    return new InstanceIdValidator(base, key, clock, config);
  }

  @Override
  public InstanceIdValidator get() {
    return newInstance(baseProvider.get(), keyProvider, clockProvider.get(), configProvider.get());
  }
}
