/*
 * Builds PopupManager instances that need an Activity class known only at call time. The
 * constructor and create capture six providers. build() resolves each of them and appends the
 * caller's activity class. newScreen is the static route for callers that already hold resolved
 * values.
 */
package app.di5;

import android.app.Activity;

import app.prefs.PopupsCache;

import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class SessionComponentFactory {
    /**
     * The two Scheduler providers share one type, so only their position tells them apart. app
     * goes first and user second in the constructor, create, newScreen and build; swapping them
     * still compiles but passes the wrong scheduler.
     */
    private final Provider<Scheduler> appProvider;

    private final Provider<Scheduler> userProvider;

    private final Provider<AppseeAnalytics> analyticsProvider;

    private final Provider<PopupsCache> settingsProvider;

    private final Provider<LinkManager> utilsProvider;

    private final Provider<PopupVisibilityTracker> repositoryProvider;

    public SessionComponentFactory(Provider<Scheduler> app, Provider<Scheduler> user, Provider<AppseeAnalytics> analytics, Provider<PopupsCache> settings, Provider<LinkManager> utils, Provider<PopupVisibilityTracker> repository) {
        appProvider = app;
        this.userProvider = user;
        this.analyticsProvider = analytics;
        this.settingsProvider = settings;
        this.utilsProvider = utils;
        this.repositoryProvider = repository;
    }

    public static SessionComponentFactory create(Provider<Scheduler> app, Provider<Scheduler> user, Provider<AppseeAnalytics> analytics, Provider<PopupsCache> settings, Provider<LinkManager> utils, Provider<PopupVisibilityTracker> repository) {
        return new SessionComponentFactory(app, user, analytics, settings, utils, repository);
    }

    public static PopupManager newScreen(Scheduler app, Scheduler user, AppseeAnalytics analytics, PopupsCache settings, LinkManager utils, PopupVisibilityTracker repository, Class<? extends Activity> activityClass) {
        return new PopupManager(app, user, analytics, settings, utils, repository, activityClass);
    }

    /**
     * Every call resolves all six providers afresh and returns a new PopupManager. activityClass
     * is passed through unchanged as the last argument.
     */
    public PopupManager build(Class<? extends Activity> activityClass) {
        return newScreen(appProvider.get(), userProvider.get(), analyticsProvider.get(), settingsProvider.get(), utilsProvider.get(), repositoryProvider.get(), activityClass);
    }
}
