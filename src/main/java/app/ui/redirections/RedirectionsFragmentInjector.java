/*
 * Assigns RedirectionsFragment's two injected fields. The analytics Provider is stored as it is
 * and resolved later by the fragment, while the theme LiveData is resolved once, at injection
 * time. The static inject methods write the package-private fields directly, so they work only
 * from this package.
 */
package app.ui.redirections;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;
import javax.inject.Provider;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import dagger.MembersInjector;

public final class RedirectionsFragmentInjector implements MembersInjector<RedirectionsFragment> {
    private final Provider<AppseeAnalytics> analyticsProviderProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider;

    public RedirectionsFragmentInjector(Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.themeLiveDataProvider = themeLiveDataProvider;
    }

    public static MembersInjector<RedirectionsFragment> create(Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider) {
        return new RedirectionsFragmentInjector(analyticsProviderProvider, themeLiveDataProvider);
    }

    @Override
    public void injectMembers(RedirectionsFragment instance) {
        injectAnalyticsProvider(instance, analyticsProviderProvider);
        // Resolved here, so each injection takes the instance the provider returns at that moment.
        injectThemeLiveData(instance, themeLiveDataProvider.get());
    }

    public static void injectAnalyticsProvider(RedirectionsFragment instance, Provider<AppseeAnalytics> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectThemeLiveData(RedirectionsFragment instance, LiveData<ThemeColors> themeLiveData) {
        instance.themeLiveData = themeLiveData;
    }
}
