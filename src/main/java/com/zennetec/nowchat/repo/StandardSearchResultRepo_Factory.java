/*
 * Dagger factory for StandardSearchResultRepo; with no dependencies, get() constructs a new
 * repository on each call.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class StandardSearchResultRepo_Factory implements Factory<StandardSearchResultRepo> {
  @Override
  public StandardSearchResultRepo get() {
    return newInstance();
  }

  public static StandardSearchResultRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StandardSearchResultRepo newInstance() {
    return new StandardSearchResultRepo();
  }

  /**
   * Created once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final StandardSearchResultRepo_Factory INSTANCE = new StandardSearchResultRepo_Factory();
  }
}
