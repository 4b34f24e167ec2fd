/*
 * Creates TopicPickerListAdapter objects: get asks the stored provider for a ThemingManager at
 * call time and passes it to the adapter constructor through newInstance.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicPickerListAdapter_Factory implements Factory<TopicPickerListAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  @Override
  public TopicPickerListAdapter get() {
    return newInstance(themingManagerProvider.get());
  }

  public TopicPickerListAdapter_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  /**
   * Each create call returns a new factory around the given provider; unlike the no-argument
   * adapter factory, no single shared factory is kept here.
   */
  public static TopicPickerListAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new TopicPickerListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerListAdapter(themingManager);
  }
}
