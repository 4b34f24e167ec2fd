package app.di.factories2;

import app.service.di.ParameterLanviToRepository;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import jx.a_2;
import sv.e_2;

/**
 * Builds a FeedbackUseCase; unlike the repository, the analytics dependency is passed on as a
 * provider, not resolved.
 */
public final class AnalyticsFactory implements e_2<FeedbackUseCase> {
    private final a_2<ParameterLanviToRepository> sessionProvider;

    private final a_2<AppseeAnalytics> analyticsProvider;

    public AnalyticsFactory(a_2<ParameterLanviToRepository> sessionProvider, a_2<AppseeAnalytics> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(
            a_2<ParameterLanviToRepository> sessionProvider,
            a_2<AppseeAnalytics> analyticsProvider) {
        return new AnalyticsFactory(sessionProvider, analyticsProvider);
    }

    public static FeedbackUseCase newInstance(ParameterLanviToRepository parameterLanviToRepository,
                                                    a_2<AppseeAnalytics> appseeAnalytics) {
        return new FeedbackUseCase(parameterLanviToRepository, appseeAnalytics);
    }

    @Override
    public FeedbackUseCase get() {
        // analyticsProvider is handed over unresolved, so AppseeAnalytics is only obtained when
        // the use case calls get() on it, if ever.
        return newInstance(sessionProvider.get(), analyticsProvider);
    }
}
