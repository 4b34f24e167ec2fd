package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;

import jx.a_2;

import sv.e_2;

/**
 * Factory for TopicPickerListAdapter; each get makes a new adapter using the ThemingManager
 * current in the provider.
 */
public final class TopicPickerListAdapter_Factory implements e_2<TopicPickerListAdapter> {
  private final a_2<ThemingManager> themingManagerProvider;

  @Override
  public TopicPickerListAdapter get() {
    return newInstance(themingManagerProvider.get());
  }

  public TopicPickerListAdapter_Factory(a_2<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  /**
   * Returns a new factory on each call, unlike the argument-free factories that share one
   * instance.
   */
  public static TopicPickerListAdapter_Factory create(
      a_2<ThemingManager> themingManagerProvider) {
    return new TopicPickerListAdapter_Factory(themingManagerProvider);
  }

  public static TopicPickerListAdapter newInstance(ThemingManager themingManager) {
    return new TopicPickerListAdapter(themingManager);
  }
}
