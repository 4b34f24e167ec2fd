/*
 * Sets the themeColors field of a PushNotificationMismatchDialog through Dagger. It reads
 * stateProvider once per injectMembers call and passes the value to injectState.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.PushNotificationMismatchDialog;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class DeepLinkRouter_MembersInjector implements MembersInjector<PushNotificationMismatchDialog> {
  private final javax.inject.Provider<ThemeColors> stateProvider;

  public DeepLinkRouter_MembersInjector(javax.inject.Provider<ThemeColors> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<PushNotificationMismatchDialog> create(javax.inject.Provider<ThemeColors> stateProvider) {
    return new DeepLinkRouter_MembersInjector(stateProvider);
  }

  @Override
  public void injectMembers(PushNotificationMismatchDialog instance) {
    injectState(instance, stateProvider.get());
  }

  /**
   * A plain field write that overwrites any earlier value. It can be called without a provider
   * when a ThemeColors is already at hand.
   */
  public static void injectState(PushNotificationMismatchDialog instance, ThemeColors state) {
    instance.themeColors = state;
  }
}
