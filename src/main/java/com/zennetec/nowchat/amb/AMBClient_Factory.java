/*
 * Builds AMBClient objects for dependency injection. On each get() call it pulls a
 * BayeuxClientProvider, a SessionContextDao and a Scheduler from their providers, while NowChat is
 * handed over only as a lazy handle. The static create method wires the factory from providers,
 * and newInstance lets callers that already hold the dependencies skip the providers.
 */
package com.zennetec.nowchat.amb;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.SessionContextDao;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AMBClient_Factory implements Factory<AMBClient> {
  private final Provider<BayeuxClientProvider> clientProvider;

  /**
   * Never resolved in get(), so building an AMBClient does not force a NowChat instance to exist.
   */
  private final Provider<NowChat> nowChatProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AMBClient_Factory(Provider<BayeuxClientProvider> clientProvider,
      Provider<NowChat> nowChatProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.clientProvider = clientProvider;
    this.nowChatProvider = nowChatProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AMBClient get() {
    // DoubleCheck.lazy memoizes: the first get() on the handle asks nowChatProvider and later
    // calls reuse that result; every call to this method still returns a new AMBClient.
    return newInstance(clientProvider.get(), DoubleCheck.lazy(nowChatProvider), sessionContextDaoProvider.get(), schedulerProvider.get());
  }

  public static AMBClient_Factory create(Provider<BayeuxClientProvider> clientProvider,
      Provider<NowChat> nowChatProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AMBClient_Factory(clientProvider, nowChatProvider, sessionContextDaoProvider, schedulerProvider);
  }

  public static AMBClient newInstance(BayeuxClientProvider client, Lazy<NowChat> nowChat, SessionContextDao sessionContextDao, Scheduler sdkScheduler) {
    return new AMBClient(client, nowChat, sessionContextDao, sdkScheduler);
  }
}
