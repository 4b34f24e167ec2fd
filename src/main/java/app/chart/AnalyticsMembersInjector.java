/*
 * Fills the two injected fields of a ChartDocumentFragment once the fragment exists. injectMembers
 * hands over the tracker as the provider itself, so the fragment resolves it when it needs it,
 * while the theme colors LiveData is resolved here, at injection time. The static setters a and b
 * each assign one field and can be called without building an injector.
 */
package app.chart;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

import javax.inject.Provider;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import dagger.MembersInjector;

public final class AnalyticsMembersInjector implements MembersInjector<ChartDocumentFragment> {
    private final Provider<AppseeAnalytics> trackerProvider;
    private final Provider<LiveData<ThemeColors>> themeColorsProvider;

    public AnalyticsMembersInjector(Provider<AppseeAnalytics> trackerProvider,
            Provider<LiveData<ThemeColors>> themeColorsProvider) {
        this.trackerProvider = trackerProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(ChartDocumentFragment instance) {
        a(instance, trackerProvider);
        b(instance, themeColorsProvider.get());
    }

    public static void a(ChartDocumentFragment instance, Provider<AppseeAnalytics> tracker) {
        instance.appseeAnalyticsTracker = tracker;
    }

    public static void b(ChartDocumentFragment instance, LiveData<ThemeColors> themeColors) {
        instance.themeColorsLiveData = themeColors;
    }
}
