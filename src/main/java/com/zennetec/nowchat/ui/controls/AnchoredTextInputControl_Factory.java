/*
 * Produces AnchoredTextInputControl instances for Dagger: get() resolves the ThemingManager
 * provider first, then the TopicCategoryRepo provider, and passes both to newInstance, which calls
 * the constructor, so every get() returns a new control.
 */
package com.zennetec.nowchat.ui.controls;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.TopicCategoryRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnchoredTextInputControl_Factory implements Factory<AnchoredTextInputControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  /**
   * Stores both providers without calling them; resolution is deferred until get().
   */
  public AnchoredTextInputControl_Factory(Provider<ThemingManager> themingManagerProvider,
                                          Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    this.themingManagerProvider = themingManagerProvider;
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
  }

  @Override
  public AnchoredTextInputControl get() {
    return newInstance(themingManagerProvider.get(), topicCategoryRepoProvider.get());
  }

  public static AnchoredTextInputControl_Factory create(
          Provider<ThemingManager> themingManagerProvider,
          Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    return new AnchoredTextInputControl_Factory(themingManagerProvider,
            topicCategoryRepoProvider);
  }

  /**
   * Parameter order matches the AnchoredTextInputControl constructor and get(); if the constructor
   * changes, all three have to be reordered together.
   */
  public static AnchoredTextInputControl newInstance(ThemingManager themingManager,
                                                     TopicCategoryRepo topicCategoryRepo) {
    return new AnchoredTextInputControl(themingManager, topicCategoryRepo);
  }
}
