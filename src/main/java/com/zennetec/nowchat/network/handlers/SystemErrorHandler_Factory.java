/*
 * Creates SystemErrorHandler objects for Dagger from a SessionContextDao and a SystemTopicStarter.
 * Getting the starter from its provider may itself build a starter with its four dependencies,
 * depending on how that provider is bound.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.repo.SessionContextDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemErrorHandler_Factory implements Factory<SystemErrorHandler> {
   private final Provider<SessionContextDao> sessionContextDaoProvider;
   /**
    * The starter is reached through a provider, so no starter exists until get runs.
    */
   private final Provider<SystemTopicStarter> systemTopicStarterProvider;

   @Override
   public SystemErrorHandler get() {
      // Resolves the session DAO, then the topic starter, and builds a new handler each time.
      return newInstance(sessionContextDaoProvider.get(), systemTopicStarterProvider.get());
   }

   public SystemErrorHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
                                     Provider<SystemTopicStarter> systemTopicStarterProvider) {
      this.sessionContextDaoProvider = sessionContextDaoProvider;
      this.systemTopicStarterProvider = systemTopicStarterProvider;
   }

   public static SystemErrorHandler_Factory create(
           Provider<SessionContextDao> sessionContextDaoProvider,
           Provider<SystemTopicStarter> systemTopicStarterProvider) {
      return new SystemErrorHandler_Factory(sessionContextDaoProvider, systemTopicStarterProvider);
   }

   /**
    * Direct route for callers that already hold both objects, skipping the providers.
    */
   public static SystemErrorHandler newInstance(SessionContextDao sessionContextDao,
                                                SystemTopicStarter systemTopicStarter) {
      return new SystemErrorHandler(sessionContextDao, systemTopicStarter);
   }
}
