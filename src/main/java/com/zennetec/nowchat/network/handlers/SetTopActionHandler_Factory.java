/*
 * Supplies SetTopActionHandler objects for Dagger from a SessionContextDao and a Moshi instance,
 * each resolved from its own provider when get is called.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetTopActionHandler_Factory implements Factory<SetTopActionHandler> {
   private final Provider<SessionContextDao> sessionContextDaoProvider;
   private final Provider<Moshi> moshiProvider;

   @Override
   public SetTopActionHandler get() {
      // Resolves the session DAO first and then Moshi, matching the constructor, and builds a new
      // handler per call.
      return newInstance(sessionContextDaoProvider.get(), moshiProvider.get());
   }

   public SetTopActionHandler_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
                                      Provider<Moshi> moshiProvider) {
      this.sessionContextDaoProvider = sessionContextDaoProvider;
      this.moshiProvider = moshiProvider;
   }

   public static SetTopActionHandler_Factory create(
           Provider<SessionContextDao> sessionContextDaoProvider,
           Provider<Moshi> moshiProvider) {
      return new SetTopActionHandler_Factory(sessionContextDaoProvider, moshiProvider);
   }

   /**
    * Direct construction path that skips both providers.
    */
   public static SetTopActionHandler newInstance(SessionContextDao sessionContextDao, Moshi moshi) {
      return new SetTopActionHandler(sessionContextDao, moshi);
   }
}
