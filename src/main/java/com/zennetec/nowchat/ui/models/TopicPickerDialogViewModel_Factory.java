package com.zennetec.nowchat.ui.models;

import com.zennetec.nowchat.repo.TopicCategoryRepo;

import jx.a_2;

import sv.e_2;

/**
 * Factory for TopicPickerDialogViewModel; each get makes a new view model with whatever repo the
 * provider yields at that moment.
 */
public final class TopicPickerDialogViewModel_Factory implements
    e_2<TopicPickerDialogViewModel> {
  private final a_2<TopicCategoryRepo> topicCategoryRepoProvider;

  @Override
  public TopicPickerDialogViewModel get() {
    // The repo is fetched from the provider per call, not cached, so scoping of the repo is
    // decided by the provider.
    return newInstance(topicCategoryRepoProvider.get());
  }

  public TopicPickerDialogViewModel_Factory(
      a_2<TopicCategoryRepo> topicCategoryRepoProvider) {
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
  }

  public static TopicPickerDialogViewModel_Factory create(
      a_2<TopicCategoryRepo> topicCategoryRepoProvider) {
    return new TopicPickerDialogViewModel_Factory(topicCategoryRepoProvider);
  }

  public static TopicPickerDialogViewModel newInstance(TopicCategoryRepo topicCategoryRepo) {
    return new TopicPickerDialogViewModel(topicCategoryRepo);
  }
}
