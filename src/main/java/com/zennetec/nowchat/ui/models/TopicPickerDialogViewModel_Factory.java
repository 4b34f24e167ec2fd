/*
 * Builds TopicPickerDialogViewModel objects on demand: get asks the stored provider for a
 * TopicCategoryRepo at that moment and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.zennetec.nowchat.ui.models;

import com.zennetec.nowchat.repo.TopicCategoryRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicPickerDialogViewModel_Factory implements
    Factory<TopicPickerDialogViewModel> {
  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  @Override
  public TopicPickerDialogViewModel get() {
    return newInstance(topicCategoryRepoProvider.get());
  }

  public TopicPickerDialogViewModel_Factory(
      Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
  }

  /**
   * Unlike the no-argument factories, every create call makes a new factory wrapping the given
   * provider; no shared instance is kept.
   */
  public static TopicPickerDialogViewModel_Factory create(
      Provider<TopicCategoryRepo> topicCategoryRepoProvider) {
    return new TopicPickerDialogViewModel_Factory(topicCategoryRepoProvider);
  }

  public static TopicPickerDialogViewModel newInstance(TopicCategoryRepo topicCategoryRepo) {
    return new TopicPickerDialogViewModel(topicCategoryRepo);
  }
}
