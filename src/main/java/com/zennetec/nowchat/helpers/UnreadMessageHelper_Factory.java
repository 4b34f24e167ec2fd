/*
 * Creates an UnreadMessageHelper from a SessionInformationDao and a DisplayOrientationProvider.
 * Both are resolved from their providers on each get call and passed straight to the constructor.
 * No instance is cached here, so two get calls give two helpers.
 */
package com.zennetec.nowchat.helpers;

import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnreadMessageHelper_Factory implements Factory<UnreadMessageHelper> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  /**
   * Holds a javax Provider wrapping a DisplayOrientationProvider. In newInstance the same name
   * refers to the resolved DisplayOrientationProvider itself.
   */
  private final Provider<DisplayOrientationProvider> displayOrientationProvider;

  public UnreadMessageHelper_Factory(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<DisplayOrientationProvider> displayOrientationProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.displayOrientationProvider = displayOrientationProvider;
  }

  @Override
  public UnreadMessageHelper get() {
    // The DAO is resolved before the orientation provider.
    return newInstance(sessionInformationDaoProvider.get(), displayOrientationProvider.get());
  }

  public static UnreadMessageHelper_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<DisplayOrientationProvider> displayOrientationProvider) {
    return new UnreadMessageHelper_Factory(sessionInformationDaoProvider, displayOrientationProvider);
  }

  public static UnreadMessageHelper newInstance(SessionInformationDao sessionInformationDao,
      DisplayOrientationProvider displayOrientationProvider) {
    return new UnreadMessageHelper(sessionInformationDao, displayOrientationProvider);
  }
}
