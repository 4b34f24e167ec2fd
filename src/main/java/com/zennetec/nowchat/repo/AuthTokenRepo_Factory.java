/*
 * Supplies AuthTokenRepo through Dagger using its no-argument constructor. create returns one
 * shared factory held in InstanceHolder, but each get() still builds a new repo.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class AuthTokenRepo_Factory implements Factory<AuthTokenRepo> {
  @Override
  public AuthTokenRepo get() {
    return newInstance();
  }

  public static AuthTokenRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenRepo newInstance() {
    return new AuthTokenRepo();
  }

  private static final class InstanceHolder {
    private static final AuthTokenRepo_Factory INSTANCE = new AuthTokenRepo_Factory();
  }
}
