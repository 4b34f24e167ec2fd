package app.di5;

import android.app.Activity;

import app.prefs.PopupsCache;

import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import ew.u_2;

import jx.a_2;

/**
 * Builds a PopupManager per activity class, resolving every dependency from its provider at the
 * moment build is called.
 */
public final class SessionComponentFactory {
    private final a_2<u_2> appProvider;

    private final a_2<u_2> userProvider;

    private final a_2<AppseeAnalytics> analyticsProvider;

    private final a_2<PopupsCache> settingsProvider;

    private final a_2<LinkManager> utilsProvider;

    private final a_2<PopupVisibilityTracker> repositoryProvider;

    public SessionComponentFactory(a_2<u_2> app, a_2<u_2> user, a_2<AppseeAnalytics> analytics, a_2<PopupsCache> settings, a_2<LinkManager> utils, a_2<PopupVisibilityTracker> repository) {
        appProvider = app;
        this.userProvider = user;
        this.analyticsProvider = analytics;
        this.settingsProvider = settings;
        this.utilsProvider = utils;
        this.repositoryProvider = repository;
    }

    public static SessionComponentFactory create(a_2<u_2> app, a_2<u_2> user, a_2<AppseeAnalytics> analytics, a_2<PopupsCache> settings, a_2<LinkManager> utils, a_2<PopupVisibilityTracker> repository) {
        return new SessionComponentFactory(app, user, analytics, settings, utils, repository);
    }

    /**
     * Static form used when the dependencies are already resolved; argument order must match the
     * PopupManager constructor.
     */
    public static PopupManager newScreen(u_2 app, u_2 user, AppseeAnalytics analytics, PopupsCache settings, LinkManager utils, PopupVisibilityTracker repository, Class<? extends Activity> activityClass) {
        return new PopupManager(app, user, analytics, settings, utils, repository, activityClass);
    }

    public PopupManager build(Class<? extends Activity> activityClass) {
        // Each call pulls fresh values from the providers, so whether instances are shared depends
        // on how those providers are scoped.
        return newScreen(appProvider.get(), userProvider.get(), analyticsProvider.get(), settingsProvider.get(), utilsProvider.get(), repositoryProvider.get(), activityClass);
    }
}
