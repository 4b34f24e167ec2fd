package valbelio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.notifications2.NotificationAnalytics;

import state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Static setters that write dependencies straight into the fragment's fields. The method name does
 * not always match the field it sets; for example, injectIsLoading fills isDark.
 */
public final class PhotoSheetInjector implements MembersInjector<NotificationChannelPreferencesFragment> {
    public static void injectIsLoading(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, LiveData<Boolean> liveData) {
        notificationChannelPreferencesFragment.isDark = liveData;
    }

    public static void injectNavigationCallback(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, NotificationAnalytics notificationAnalytics) {
        notificationChannelPreferencesFragment.notificationAppseeTracker = notificationAnalytics;
    }

    /**
     * Stores the provider itself rather than a resolved value, so the fragment asks it for theme
     * colors when needed.
     */
    public static void injectViewStateProvider(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, Provider<ThemeColors> provider) {
        notificationChannelPreferencesFragment.themeColors = provider;
    }

    public static void injectViewState(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, LiveData<ThemeColors> liveData) {
        notificationChannelPreferencesFragment.themeColorsLiveData = liveData;
    }

    public static void injectViewModelFactory(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, ViewModelProvider.Factory factory) {
        notificationChannelPreferencesFragment.viewModelFactory = factory;
    }
}
