/*
 * Dagger factory for an AnalyticsTracker that AppModule.provideAnalyticsPage builds from a
 * ServiceNowManager and Android Resources, each pulled from its own Provider.
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import app.core2.ServiceNowManager;
import dagger.internal.Factory;

/**
 * Each get() resolves a ServiceNowManager and then Resources, and passes both to
 * AppModule.provideAnalyticsPage.
 */
public final class MetricsProvider implements Factory<AnalyticsTracker> {
    private final AppModule module;
    private final Provider<ServiceNowManager> provider;
    /**
     * Second dependency; get() reads it after the ServiceNowManager provider.
     */
    private final Provider<Resources> resourcesProvider;

    public MetricsProvider(AppModule appModule, Provider<ServiceNowManager> provider2, Provider<Resources> provider3) {
        this.module = appModule;
        this.provider = provider2;
        this.resourcesProvider = provider3;
    }

    public static MetricsProvider create(AppModule appModule, Provider<ServiceNowManager> provider2, Provider<Resources> provider3) {
        return new MetricsProvider(appModule, provider2, provider3);
    }

    /**
     * Static path that goes around both Providers; a null result from the module is passed through
     * without a check.
     */
    public static AnalyticsTracker provideMetrics(AppModule appModule, ServiceNowManager sessionManager, Resources resources) {
        return appModule.provideAnalyticsPage(sessionManager, resources);
    }

    @Override
    public AnalyticsTracker get() {
        // No value is stored here, so every call goes back to the module for a tracker.
        return provideMetrics(this.module, this.provider.get(), this.resourcesProvider.get());
    }
}
