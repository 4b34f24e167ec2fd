/*
 * Dagger factory that supplies the AppseeAnalytics tracker AppModule builds from a
 * ServiceNowManager. The static create and provideAnalytics methods let component code build the
 * factory or call the module directly.
 */
package app.di2;

import javax.inject.Provider;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import app.core2.ServiceNowManager;
import dagger.internal.Factory;

/**
 * Each get() resolves a ServiceNowManager and calls AppModule.provideAnalyticsTracker anew. The
 * result skips Preconditions.f.
 */
public final class AnalyticsProvider2 implements Factory<AppseeAnalytics> {
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;

    public AnalyticsProvider2(AppModule appModule, Provider<ServiceNowManager> provider2) {
        this.module = appModule;
        this.provider = provider2;
    }

    public static AnalyticsProvider2 create(AppModule appModule, Provider<ServiceNowManager> provider2) {
        return new AnalyticsProvider2(appModule, provider2);
    }

    /**
     * Needs no factory instance; it returns exactly what AppModule.provideAnalyticsTracker
     * returns, null included.
     */
    public static AppseeAnalytics provideAnalytics(AppModule appModule, ServiceNowManager sessionManager) {
        return appModule.provideAnalyticsTracker(sessionManager);
    }

    @Override
    public AppseeAnalytics get() {
        // The manager comes from the Provider before the module is called, so a failure there
        // stops the call.
        return provideAnalytics(this.module, this.provider.get());
    }
}
