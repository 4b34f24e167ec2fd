package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.BaseDeepLinkErrorDialog;

import dagger.MembersInjector;

/**
 * Gives the dialog the dark-setting LiveData so it can watch for changes.
 */
public final class DeepLinkBanner_MembersInjector implements MembersInjector<BaseDeepLinkErrorDialog> {
  public static void injectIsDark(BaseDeepLinkErrorDialog instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
