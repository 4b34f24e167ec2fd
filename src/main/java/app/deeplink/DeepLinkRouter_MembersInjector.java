package app.deeplink;

import com.zennetec.mobilesky.deeplink.PushNotificationMismatchDialog;

import app.state.ThemeColors;

import dagger.MembersInjector;

/**
 * Gives the dialog a fixed ThemeColors value, not LiveData, so later theme changes do not reach
 * it.
 */
public final class DeepLinkRouter_MembersInjector implements MembersInjector<PushNotificationMismatchDialog> {
  public static void injectState(PushNotificationMismatchDialog instance, ThemeColors state) {
    instance.themeColors = state;
  }
}
