/*
 * Produces an IndoorMapRepository from a call handler tag, an AuthFlow source, an ApiCallHandler
 * and a DispatcherProvider through IndoorMapModule's provideIndoorMapRepository. Three
 * dependencies are resolved when get() runs. The AuthFlow provider is passed through as a
 * Provider, so the repository can get an AuthFlow later, possibly more than once, instead of one
 * fixed instance.
 */
package app.factory2;

import app.core2.AuthFlow;
import app.indoormap.handler.ApiCallHandler;
import app.indoormap.handler.CallHandlerTag;
import app.indoormap.repository.IndoorMapRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.map.DispatcherProvider;

public final class CalendarFactory implements Factory<IndoorMapRepository> {
    private final Provider<CallHandlerTag> repositoryProvider;
    private final Provider<AuthFlow> tokenProvider;
    private final Provider<ApiCallHandler> cacheProvider;
    private final Provider<DispatcherProvider> apiProvider;

    public CalendarFactory(Provider<CallHandlerTag> provider, Provider<AuthFlow> provider2, Provider<ApiCallHandler> provider3, Provider<DispatcherProvider> provider4) {
        this.repositoryProvider = provider;
        this.tokenProvider = provider2;
        this.cacheProvider = provider3;
        this.apiProvider = provider4;
    }

    public static CalendarFactory create(Provider<CallHandlerTag> provider, Provider<AuthFlow> provider2, Provider<ApiCallHandler> provider3, Provider<DispatcherProvider> provider4) {
        return new CalendarFactory(provider, provider2, provider3, provider4);
    }

    /**
     * checkNotNullFromProvides turns a null repository from the module into a NullPointerException
     * rather than letting it reach the injection site.
     */
    public static IndoorMapRepository provideCalendar(CallHandlerTag callHandlerTag, Provider<AuthFlow> provider, ApiCallHandler apiCallHandler, DispatcherProvider dispatcherProvider) {
        return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapRepository(callHandlerTag, provider, apiCallHandler, dispatcherProvider));
    }

    @Override
    public IndoorMapRepository get() {
        // tokenProvider is passed without calling get(), which matches provideCalendar's
        // Provider<AuthFlow> parameter.
        return provideCalendar(this.repositoryProvider.get(), this.tokenProvider, this.cacheProvider.get(), this.apiProvider.get());
    }
}
