package com.zennetec.mobilesky.utils;

import jx.a_2;

import environment.EnvironmentStatusRepository;
import environment.InstanceSwitchManager;

import sv.e_2;

import app.upload2.Hashes;

/**
 * Builds InstanceIdValidator; the key stays an unresolved provider, while the other dependencies
 * are resolved on each get().
 */
public final class SessionFactory implements e_2<InstanceIdValidator> {
  private final a_2<Hashes> baseProvider;

  private final a_2<String> keyProvider;

  private final a_2<EnvironmentStatusRepository> clockProvider;

  private final a_2<InstanceSwitchManager> configProvider;

  public SessionFactory(a_2<Hashes> baseProvider, a_2<String> keyProvider,
      a_2<EnvironmentStatusRepository> clockProvider,
      a_2<InstanceSwitchManager> configProvider) {
    this.baseProvider = baseProvider;
    this.keyProvider = keyProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  public static SessionFactory create(a_2<Hashes> baseProvider,
      a_2<String> keyProvider, a_2<EnvironmentStatusRepository> clockProvider,
      a_2<InstanceSwitchManager> configProvider) {
    return new SessionFactory(baseProvider, keyProvider, clockProvider, configProvider);
  }

  /**
   * The key argument is a provider so the validator can read the current value when it needs it,
   * not at construction.
   */
  public static InstanceIdValidator newInstance(Hashes base, a_2<String> key,
      EnvironmentStatusRepository clock, InstanceSwitchManager config) {
    return new InstanceIdValidator(base, key, clock, config);
  }

  @Override
  public InstanceIdValidator get() {
    return newInstance(baseProvider.get(), keyProvider, clockProvider.get(), configProvider.get());
  }
}
