/*
 * Builds a new NotificationSettingsRepository from the PushClient provider on each get() call;
 * newInstance does the same from a PushClient the caller already holds.
 */
package app.favorites;

import javax.inject.Provider;

import app.push2.PushClient;

import dagger.internal.Factory;

public final class NotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final Provider<PushClient> pushClientProvider;

  public NotificationSettingsRepositoryFactory(Provider<PushClient> pushClientProvider) {
    this.pushClientProvider = pushClientProvider;
  }

  public static NotificationSettingsRepositoryFactory create(Provider<PushClient> pushClientProvider) {
    return new NotificationSettingsRepositoryFactory(pushClientProvider);
  }

  public static NotificationSettingsRepository newInstance(PushClient pushClient) {
    return new NotificationSettingsRepository(pushClient);
  }

  /**
   * Nothing is cached here, so two get() calls give two repositories, though they may share a
   * PushClient depending on its binding.
   */
  @Override
  public NotificationSettingsRepository get() {
    return newInstance(pushClientProvider.get());
  }
}
