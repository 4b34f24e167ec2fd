/*
 * Builds SystemTopicStarter objects for Dagger from a SessionContextDao, a TopicCancel, a
 * StartLiveAgentHandshake and a ChatRepo. The factory holds one provider per dependency. Get
 * resolves them and forwards them to newInstance, which callers can also use directly when they
 * already have the four objects.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemTopicStarter_Factory implements Factory<SystemTopicStarter> {
   private final Provider<SessionContextDao> sessionContextDaoProvider;
   private final Provider<TopicCancel> topicCancelProvider;
   private final Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;
   private final Provider<ChatRepo> chatRepoProvider;

   @Override
   public SystemTopicStarter get() {
      // The argument order mirrors the starter's constructor: session DAO, topic cancel, live
      // agent handshake, then repo. Changing that constructor means changing this call and
      // newInstance together.
      return newInstance(sessionContextDaoProvider.get(), topicCancelProvider.get(), startLiveAgentHandshakeProvider.get(), chatRepoProvider.get());
   }

   /**
    * Only stores the four providers; nothing is created until get runs.
    */
   public SystemTopicStarter_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
                                     Provider<TopicCancel> topicCancelProvider,
                                     Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider,
                                     Provider<ChatRepo> chatRepoProvider) {
      this.sessionContextDaoProvider = sessionContextDaoProvider;
      this.topicCancelProvider = topicCancelProvider;
      this.startLiveAgentHandshakeProvider = startLiveAgentHandshakeProvider;
      this.chatRepoProvider = chatRepoProvider;
   }

   /**
    * Static counterpart to the constructor; each call returns a new factory.
    */
   public static SystemTopicStarter_Factory create(Provider<SessionContextDao> sessionContextDaoProvider,
                                                   Provider<TopicCancel> topicCancelProvider,
                                                   Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider,
                                                   Provider<ChatRepo> chatRepoProvider) {
      return new SystemTopicStarter_Factory(sessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, chatRepoProvider);
   }

   /**
    * Skips dependency resolution and calls the constructor with the given objects.
    */
   public static SystemTopicStarter newInstance(SessionContextDao sessionContextDao,
                                                TopicCancel topicCancel, StartLiveAgentHandshake startLiveAgentHandshake,
                                                ChatRepo chatRepo) {
      return new SystemTopicStarter(sessionContextDao, topicCancel, startLiveAgentHandshake, chatRepo);
   }
}
