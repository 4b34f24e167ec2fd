/*
 * Supplies the TopicRepo binding by fetching a TopicRepoImpl from its provider and routing it
 * through ApplicationModule.INSTANCE.bindTopicRepo.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_BindTopicRepoFactory implements Factory<TopicRepo> {
  private final Provider<TopicRepoImpl> topicRepoProvider;

  public ApplicationModule_BindTopicRepoFactory(Provider<TopicRepoImpl> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public TopicRepo get() {
    return bindTopicRepo(topicRepoProvider.get());
  }

  public static ApplicationModule_BindTopicRepoFactory create(
      Provider<TopicRepoImpl> topicRepoProvider) {
    return new ApplicationModule_BindTopicRepoFactory(topicRepoProvider);
  }

  // Can be called on its own when a TopicRepoImpl is already at hand; get() calls this after
  // resolving the provider.
  public static TopicRepo bindTopicRepo(TopicRepoImpl topicRepo) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.bindTopicRepo(topicRepo));
  }
}
