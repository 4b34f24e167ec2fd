package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import jx.a_2;

import sv.e_2;

/**
 * Factory for TopicPickerAllTopicsListAdapter; resolves ThemingManager from its provider on every
 * get.
 */
public final class TopicPickerAllTopicsListAdapter_Factory implements
    e_2<TopicPickerAllTopicsListAdapter> {
  private final a_2<ThemingManager> themingManagerProvider;

  @Override
  public TopicPickerAllTopicsListAdapter get() {
    // Each call builds a new adapter, so adapters are never shared between callers through this
    // factory.
    return newInstance(themingManagerProvider.get());
  }

  public TopicPickerAllTopicsListAdapter_Factory(
      a_2<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  public static TopicPickerAllTopicsListAdapter_Factory create(
      a_2<ThemingManager> themingManagerProvider) {
    return new TopicPickerAllTopicsListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerAllTopicsListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerAllTopicsListAdapter(themingManager);
  }
}
