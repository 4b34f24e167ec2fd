/*
 * Dagger factory for PhotoSearchViewModel that passes the analytics provider itself, unresolved,
 * so no analytics object is created when the view model is built; each get() yields a new view
 * model.
 */
package app.di8;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<PhotoSearchViewModel> {
    private final Provider<AppseeAnalytics> analyticsProvider;

    public AnalyticsFactory(Provider<AppseeAnalytics> provider) {
        this.analyticsProvider = provider;
    }

    public static AnalyticsFactory of(Provider<AppseeAnalytics> provider) {
        return new AnalyticsFactory(provider);
    }

    /**
     * Here of() returns the factory, while create() returns a new view model.
     */
    public static PhotoSearchViewModel create(Provider<AppseeAnalytics> provider) {
        return new PhotoSearchViewModel(provider);
    }

    @Override
    public PhotoSearchViewModel get() {
        return create(this.analyticsProvider);
    }
}
