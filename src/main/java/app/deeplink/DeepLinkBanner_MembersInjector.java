/*
 * Sets the isDark field of a BaseDeepLinkErrorDialog through Dagger. injectMembers reads the
 * provider once and passes the value to injectIsDark.
 */
package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.BaseDeepLinkErrorDialog;

import dagger.MembersInjector;

public final class DeepLinkBanner_MembersInjector implements MembersInjector<BaseDeepLinkErrorDialog> {
  private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;

  public DeepLinkBanner_MembersInjector(javax.inject.Provider<LiveData<Boolean>> isDarkProvider) {
    this.isDarkProvider = isDarkProvider;
  }

  public static MembersInjector<BaseDeepLinkErrorDialog> create(javax.inject.Provider<LiveData<Boolean>> isDarkProvider) {
    return new DeepLinkBanner_MembersInjector(isDarkProvider);
  }

  @Override
  public void injectMembers(BaseDeepLinkErrorDialog instance) {
    // The dialog receives the LiveData holder itself, not a Boolean read from it at injection
    // time.
    injectIsDark(instance, isDarkProvider.get());
  }

  public static void injectIsDark(BaseDeepLinkErrorDialog instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
