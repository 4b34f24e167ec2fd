/*
 * Creates LlmTypingIndicatorControl objects wired to two data-access dependencies. A
 * SessionContextDao and a SessionInformationDao are drawn from the stored providers at get time
 * and passed to the constructor through newInstance. newInstance is the single place the control
 * is instantiated, so get and direct callers share the same construction path.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LlmTypingIndicatorControl_Factory implements Factory<LlmTypingIndicatorControl> {
  private final Provider<SessionContextDao> sessionContextProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  public LlmTypingIndicatorControl_Factory(Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    this.sessionContextProvider = sessionContextProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
  }

  @Override
  public LlmTypingIndicatorControl get() {
    // SessionContextDao is fetched first, then SessionInformationDao, matching the constructor's
    // parameter order.
    return newInstance(sessionContextProvider.get(), sessionInformationDaoProvider.get());
  }

  public static LlmTypingIndicatorControl_Factory create(
      Provider<SessionContextDao> sessionContextProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider) {
    return new LlmTypingIndicatorControl_Factory(sessionContextProvider, sessionInformationDaoProvider);
  }

  public static LlmTypingIndicatorControl newInstance(SessionContextDao sessionContext,
      SessionInformationDao sessionInformationDao) {
    return new LlmTypingIndicatorControl(sessionContext, sessionInformationDao);
  }
}
