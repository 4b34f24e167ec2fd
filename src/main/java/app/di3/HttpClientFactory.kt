/*
 * Assembles OkHttp client builders for REST calls. createClientBuilder sets timeouts, an optional
 * connection-spec restriction, four interceptors and a proxy socket factory, and returns the
 * builder unbuilt so callers can keep configuring it. addTransactionInterceptor appends one more
 * interceptor to such a builder. createConnectionSpecs supplies a TLS 1.2-only spec list suitable
 * for the restriction parameter.
 */
package app.di3

import torvivex.domain.NetworkTokenInterceptor
import app.core2.ServiceNowManager
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import app.mobile.ClientTypeInterceptor
import app.mobile.DateFormatTypeInterceptor
import app.mobile.LanguageTypeInterceptor
import app.mobile.TransactionSourceInterceptor
import app.mobile.UserAgentInterceptor

class HttpClientFactory {
    fun addTransactionInterceptor(
        builder: OkHttpClient.Builder,
        transactionSourceInterceptor: TransactionSourceInterceptor,
    ): OkHttpClient.Builder {
        // Interceptors run in the order they were added, so this one runs after any already on the
        // builder.
        builder.addInterceptor(transactionSourceInterceptor)
        return builder
    }

    fun createClientBuilder(
        userAgentInterceptor: UserAgentInterceptor,
        clientTypeInterceptor: ClientTypeInterceptor,
        dateFormatTypeInterceptor: DateFormatTypeInterceptor,
        proxySocketFactory: SocketFactory,
        restrictedCipherSuiteConnectionSpec: List<ConnectionSpec>?,
        networkTokenInterceptor: NetworkTokenInterceptor,
        languageTypeInterceptor: LanguageTypeInterceptor,
        serviceNow: ServiceNowManager,
    ): OkHttpClient.Builder {
        // A connection attempt gives up after 10 seconds, while reads and writes may each wait up
        // to 60 seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // A null list keeps OkHttp's default connection specs; a non-null list replaces them, so
        // only its TLS versions and suites can be negotiated.
        restrictedCipherSuiteConnectionSpec?.let { builder.connectionSpecs(it) }

        // These run on every request in this order, with the network token interceptor last of the
        // four.
        builder.addInterceptor(userAgentInterceptor)
        builder.addInterceptor(clientTypeInterceptor)
        builder.addInterceptor(dateFormatTypeInterceptor)
        builder.addInterceptor(networkTokenInterceptor)
        // Every socket this client opens comes from the proxy socket factory.
        builder.socketFactory(proxySocketFactory)
        return builder
    }

    /**
     * Starts from MODERN_TLS but narrows versions to TLS 1.2 only and suites to seven ECDHE/DHE
     * AEAD suites; with this list, a server offering only TLS 1.3 or other suites fails the
     * handshake.
     */
    fun createConnectionSpecs(): List<ConnectionSpec> =
        listOf(
            ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(
                    TlsVersion.TLS_1_2,
                )
                .cipherSuites(
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                ).build(),
        )
}
