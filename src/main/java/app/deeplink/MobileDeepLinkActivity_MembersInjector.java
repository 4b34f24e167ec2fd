package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Sets fields on an existing activity.
 */
public final class MobileDeepLinkActivity_MembersInjector implements MembersInjector<MobileDeepLinkActivity> {
  /**
   * A LiveData, so the activity can observe changes to the dark setting instead of reading it
   * once.
   */
  public static void injectIsDark(MobileDeepLinkActivity instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectViewModelFactory(MobileDeepLinkActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
