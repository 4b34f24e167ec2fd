/*
 * Supplies CategoryTopicPickerListAdapter objects through the no-argument constructor: get returns
 * a new adapter on every call, and create always returns the one factory held in InstanceHolder.
 */
package com.zennetec.nowchat.ui.topicpicker;

import dagger.internal.Factory;

public final class CategoryTopicPickerListAdapter_Factory implements
    Factory<CategoryTopicPickerListAdapter> {
  @Override
  public CategoryTopicPickerListAdapter get() {
    return newInstance();
  }

  public static CategoryTopicPickerListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryTopicPickerListAdapter newInstance() {
    return new CategoryTopicPickerListAdapter();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final CategoryTopicPickerListAdapter_Factory INSTANCE = new CategoryTopicPickerListAdapter_Factory();
  }
}
