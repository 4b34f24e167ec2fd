package app.ui.redirections;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import javax.inject.Provider;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import dagger.MembersInjector;

/**
 * Sets RedirectionsFragment's package-private fields; must run before the fragment's view is
 * created.
 */
public final class RedirectionsFragmentInjector implements MembersInjector<RedirectionsFragment> {
    public static void injectAnalyticsProvider(RedirectionsFragment instance, Provider<AppseeAnalytics> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectThemeLiveData(RedirectionsFragment instance, LiveData<ThemeColors> themeLiveData) {
        instance.themeLiveData = themeLiveData;
    }
}
