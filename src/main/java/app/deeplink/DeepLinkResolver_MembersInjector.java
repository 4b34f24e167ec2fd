/*
 * Sets the themeColors field of an OfflineModeMismatchDialog through Dagger. injectMembers reads a
 * ThemeColors value from stateProvider and passes it to injectState.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.OfflineModeMismatchDialog;

import app.state.ThemeColors;

import dagger.MembersInjector;

public final class DeepLinkResolver_MembersInjector implements MembersInjector<OfflineModeMismatchDialog> {
  /**
   * Unlike the activity and fragment injectors, this provider gives a ThemeColors value directly,
   * not a LiveData wrapping one.
   */
  private final javax.inject.Provider<ThemeColors> stateProvider;

  public DeepLinkResolver_MembersInjector(javax.inject.Provider<ThemeColors> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<OfflineModeMismatchDialog> create(javax.inject.Provider<ThemeColors> stateProvider) {
    return new DeepLinkResolver_MembersInjector(stateProvider);
  }

  @Override
  public void injectMembers(OfflineModeMismatchDialog instance) {
    injectState(instance, stateProvider.get());
  }

  public static void injectState(OfflineModeMismatchDialog instance, ThemeColors state) {
    instance.themeColors = state;
  }
}
