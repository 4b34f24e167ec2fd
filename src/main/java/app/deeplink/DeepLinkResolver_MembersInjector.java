package app.deeplink;

import com.zennetec.mobilesky.deeplink.OfflineModeMismatchDialog;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Also takes a ThemeColors value and not LiveData, so later changes are not seen.
 */
public final class DeepLinkResolver_MembersInjector implements MembersInjector<OfflineModeMismatchDialog> {
  public static void injectState(OfflineModeMismatchDialog instance, ThemeColors state) {
    instance.themeColors = state;
  }
}
