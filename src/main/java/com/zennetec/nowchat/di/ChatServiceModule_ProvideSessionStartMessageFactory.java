/*
 * Supplies StartSessionInformation by resolving a SessionInformationDao and passing it to
 * ChatServiceModule.INSTANCE.provideSessionStartMessage on each get().
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.repo.SessionInformationDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatServiceModule_ProvideSessionStartMessageFactory implements Factory<StartSessionInformation> {
  /**
   * This factory's output type is what the session id, guest session id and consumer account id
   * factories take through their providers.
   */
  private final Provider<SessionInformationDao> sessionInfoDaoProvider;

  @Override
  public StartSessionInformation get() {
    return provideSessionStartMessage(sessionInfoDaoProvider.get());
  }

  public ChatServiceModule_ProvideSessionStartMessageFactory(
      Provider<SessionInformationDao> sessionInfoDaoProvider) {
    this.sessionInfoDaoProvider = sessionInfoDaoProvider;
  }

  public static ChatServiceModule_ProvideSessionStartMessageFactory create(
      Provider<SessionInformationDao> sessionInfoDaoProvider) {
    return new ChatServiceModule_ProvideSessionStartMessageFactory(sessionInfoDaoProvider);
  }

  public static StartSessionInformation provideSessionStartMessage(
      SessionInformationDao sessionInfoDao) {
    // No null check runs here, so a null StartSessionInformation is returned as is to whoever
    // asks.
    return ChatServiceModule.INSTANCE.provideSessionStartMessage(sessionInfoDao);
  }
}
