/*
 * Creates TopicPickerAllTopicsListAdapter objects, each built around the ThemingManager that the
 * stored provider returns when get is called; create makes a new factory on every call rather than
 * sharing one.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicPickerAllTopicsListAdapter_Factory implements
    Factory<TopicPickerAllTopicsListAdapter> {
  private final Provider<ThemingManager> themingManagerProvider;

  /**
   * Resolves the theming manager at each get, not at construction, so no dependency is looked up
   * until an adapter is actually requested.
   */
  @Override
  public TopicPickerAllTopicsListAdapter get() {
    return newInstance(themingManagerProvider.get());
  }

  public TopicPickerAllTopicsListAdapter_Factory(
      Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  public static TopicPickerAllTopicsListAdapter_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new TopicPickerAllTopicsListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerAllTopicsListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerAllTopicsListAdapter(themingManager);
  }
}
