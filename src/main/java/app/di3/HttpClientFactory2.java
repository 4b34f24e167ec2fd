/*
 * Dagger factory for an OkHttpClient.Builder. get() resolves its eight providers in turn and
 * passes the values, with the HttpClientFactory module, to the static provideHttpClient, which
 * calls the module's createClientBuilder and null-checks the result. The constructor and create
 * only store the providers; nothing is resolved until get().
 */
package app.di3;

import java.util.List;

import javax.net.SocketFactory;

import torvivex.domain.NetworkTokenInterceptor;
import app.core2.ServiceNowManager;
import app.mobile.ClientTypeInterceptor;
import app.mobile.DateFormatTypeInterceptor;
import app.mobile.LanguageTypeInterceptor;
import app.mobile.UserAgentInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds an OkHttpClient.Builder through HttpClientFactory.createClientBuilder from four
 * interceptors, a SocketFactory, a List of ConnectionSpec, a NetworkTokenInterceptor and the
 * ServiceNowManager. Most field names do not match their types; for example, dnsProvider holds
 * DateFormatTypeInterceptor. Rely on the generic types, not the names.
 */
public final class HttpClientFactory2 implements Factory<okhttp3.OkHttpClient.Builder> {
    /**
     * Module whose createClientBuilder does the actual building; every get() call of this factory
     * uses this same instance.
     */
    private final HttpClientFactory module;
    /**
     * Carries the UserAgentInterceptor, the first argument to createClientBuilder.
     */
    private final Provider<UserAgentInterceptor> configProvider;
    /**
     * Carries the ClientTypeInterceptor, the second argument.
     */
    private final Provider<ClientTypeInterceptor> cacheProvider;
    private final Provider<DateFormatTypeInterceptor> dnsProvider;
    /**
     * Carries the SocketFactory, the fourth argument.
     */
    private final Provider<SocketFactory> socketFactoryProvider;
    /**
     * Supplies the ConnectionSpec list, the fifth argument; InterceptorListFactory produces a
     * value of this same type.
     */
    private final Provider<List<okhttp3.ConnectionSpec>> interceptorsProvider;
    /**
     * Carries the NetworkTokenInterceptor, sixth in the argument order.
     */
    private final Provider<NetworkTokenInterceptor> authenticatorProvider;
    /**
     * Carries the LanguageTypeInterceptor, seventh in the argument order.
     */
    private final Provider<LanguageTypeInterceptor> sessionProvider;
    /**
     * Carries the ServiceNowManager, which is passed last.
     */
    private final Provider<ServiceNowManager> executorProvider;

    public HttpClientFactory2(HttpClientFactory module,
                              Provider<UserAgentInterceptor> configProvider,
                              Provider<ClientTypeInterceptor> cacheProvider,
                              Provider<DateFormatTypeInterceptor> dnsProvider,
                              Provider<SocketFactory> socketFactoryProvider,
                              Provider<List<okhttp3.ConnectionSpec>> interceptorsProvider,
                              Provider<NetworkTokenInterceptor> authenticatorProvider,
                              Provider<LanguageTypeInterceptor> sessionProvider,
                              Provider<ServiceNowManager> executorProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.dnsProvider = dnsProvider;
        this.socketFactoryProvider = socketFactoryProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public okhttp3.OkHttpClient.Builder get() {
        // The providers are read in the same order as provideHttpClient's parameters:
        // UserAgentInterceptor, ClientTypeInterceptor, DateFormatTypeInterceptor, SocketFactory,
        // ConnectionSpec list, NetworkTokenInterceptor, LanguageTypeInterceptor,
        // ServiceNowManager. Each provider is asked again on every get().
        return provideHttpClient(module, configProvider.get(), cacheProvider.get(), dnsProvider.get(), socketFactoryProvider.get(), interceptorsProvider.get(), authenticatorProvider.get(), sessionProvider.get(), executorProvider.get());
    }

    public static HttpClientFactory2 create(HttpClientFactory module,
                                            Provider<UserAgentInterceptor> configProvider,
                                            Provider<ClientTypeInterceptor> cacheProvider,
                                            Provider<DateFormatTypeInterceptor> dnsProvider,
                                            Provider<SocketFactory> socketFactoryProvider,
                                            Provider<List<okhttp3.ConnectionSpec>> interceptorsProvider,
                                            Provider<NetworkTokenInterceptor> authenticatorProvider,
                                            Provider<LanguageTypeInterceptor> sessionProvider,
                                            Provider<ServiceNowManager> executorProvider) {
        // Equivalent to the constructor, offered as a static entry point.
        return new HttpClientFactory2(module, configProvider, cacheProvider, dnsProvider, socketFactoryProvider, interceptorsProvider, authenticatorProvider, sessionProvider, executorProvider);
    }

    /**
     * Parameter names are misleading: dateFormatInterceptor holds a ClientTypeInterceptor,
     * networkTokenInterceptor holds the SocketFactory, and context holds the ServiceNowManager. Arguments
     * are forwarded to createClientBuilder strictly by position.
     */
    public static okhttp3.OkHttpClient.Builder provideHttpClient(HttpClientFactory module,
                                                 UserAgentInterceptor userAgentInterceptor,
                                                 ClientTypeInterceptor dateFormatInterceptor,
                                                 DateFormatTypeInterceptor languageTypeInterceptor,
                                                 SocketFactory networkTokenInterceptor,
                                                 List<okhttp3.ConnectionSpec> dateFormatInterceptor2, NetworkTokenInterceptor clientTypeInterceptor,
                                                 LanguageTypeInterceptor languageInterceptor, ServiceNowManager context) {
        // For example, the ConnectionSpec list from interceptorsProvider arrives here as
        // dateFormatInterceptor2 and leaves as the fifth argument of createClientBuilder. A null
        // builder makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createClientBuilder(userAgentInterceptor, dateFormatInterceptor, languageTypeInterceptor, networkTokenInterceptor, dateFormatInterceptor2, clientTypeInterceptor, languageInterceptor, context));
    }
}
