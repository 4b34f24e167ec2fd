/*
 * Supplies StreamingResponseTransformer objects to Dagger from a StreamingMessageRepo and a
 * SessionContextDao. The constructor and create() only store the two providers. get() resolves
 * both and passes them to newInstance, the one place the constructor is called.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.StreamingMessageRepo;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamingResponseTransformer_Factory implements Factory<StreamingResponseTransformer> {
  private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  @Override
  public StreamingResponseTransformer get() {
    // The repo is fetched before the DAO because arguments are evaluated left to right. If the
    // repo provider throws, the DAO provider is never called.
    return newInstance(streamingMessageRepoProvider.get(), sessionContextDaoProvider.get());
  }

  public StreamingResponseTransformer_Factory(
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.streamingMessageRepoProvider = streamingMessageRepoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  public static StreamingResponseTransformer_Factory create(
      Provider<StreamingMessageRepo> streamingMessageRepoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new StreamingResponseTransformer_Factory(streamingMessageRepoProvider, sessionContextDaoProvider);
  }

  /**
   * Parameter order matches the constructor: repo first, then DAO.
   */
  public static StreamingResponseTransformer newInstance(StreamingMessageRepo streamingMessageRepo,
      SessionContextDao sessionContextDao) {
    return new StreamingResponseTransformer(streamingMessageRepo, sessionContextDao);
  }
}
