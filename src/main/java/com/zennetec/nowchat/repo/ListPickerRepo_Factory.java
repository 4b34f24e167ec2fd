/*
 * Dagger factory for ListPickerRepo; get() returns a new instance each time.
 */
package com.zennetec.nowchat.repo;

import dagger.internal.Factory;

public final class ListPickerRepo_Factory implements Factory<ListPickerRepo> {
  @Override
  public ListPickerRepo get() {
    return newInstance();
  }

  public static ListPickerRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListPickerRepo newInstance() {
    return new ListPickerRepo();
  }

  /**
   * Initialized on first access, so create() always returns one shared factory.
   */
  private static final class InstanceHolder {
    private static final ListPickerRepo_Factory INSTANCE = new ListPickerRepo_Factory();
  }
}
