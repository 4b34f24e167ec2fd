/*
 * Builds FeedbackUseCase objects. get() resolves the repository provider but passes the
 * AppseeAnalytics provider itself, so the use case decides when, or whether, analytics is
 * obtained.
 */
package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<FeedbackUseCase> {
    private final Provider<ParameterLanviToRepository> sessionProvider;

    private final Provider<AppseeAnalytics> analyticsProvider;

    public AnalyticsFactory(Provider<ParameterLanviToRepository> sessionProvider, Provider<AppseeAnalytics> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(
            Provider<ParameterLanviToRepository> sessionProvider,
            Provider<AppseeAnalytics> analyticsProvider) {
        return new AnalyticsFactory(sessionProvider, analyticsProvider);
    }

    /**
     * Takes Provider<AppseeAnalytics> rather than an instance, so a direct caller of this static
     * method must pass a provider, not an analytics object.
     */
    public static FeedbackUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository,
                                                    Provider<AppseeAnalytics> appseeAnalytics) {
        return new FeedbackUseCase(parameterLanviToRepository, appseeAnalytics);
    }

    @Override
    public FeedbackUseCase get() {
        return newInstance(sessionProvider.get(), analyticsProvider);
    }
}
