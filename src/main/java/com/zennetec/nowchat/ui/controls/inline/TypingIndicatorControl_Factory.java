/*
 * Produces TypingIndicatorControl objects backed by a SessionContextDao and a
 * SessionInformationDao. Both DAOs come from the stored providers when get is called and are
 * passed in that order through newInstance, the one place the constructor is invoked. The factory
 * keeps no state beyond its two providers.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TypingIndicatorControl_Factory implements Factory<TypingIndicatorControl> {
  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  public TypingIndicatorControl_Factory(Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextProvider = sessionContextProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  @Override
  public TypingIndicatorControl get() {
    // Each call builds a new control and asks both providers again; whether the DAOs are shared
    // across controls depends on what the providers return.
    return newInstance(sessionContextProvider.get(), sessionInformationDaoProvider.get());
  }

  public static TypingIndicatorControl_Factory create(
      Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    return new TypingIndicatorControl_Factory(sessionContextProvider, sessionInformationDaoProvider);
  }

  public static TypingIndicatorControl newInstance(SessionContextDao sessionContext,
      SessionInformationDao sessionInformationDao) {
    return new TypingIndicatorControl(sessionContext, sessionInformationDao);
  }
}
