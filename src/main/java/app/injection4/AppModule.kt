/*
 * Supplies component-wide singletons. It binds concrete types to the interfaces callers ask for,
 * derives two values from the QrScanner input, and builds shared JSON and HTTP helpers. The Gson
 * made by provideGson is the same instance passed to provideRetrofitBuilder, so Retrofit's
 * converter and any direct Gson user parse with one configuration.
 */
package app.injection4

import android.webkit.CookieManager
import app.device.DeviceInfo
import app.di.providers2.MillisSupplier
import app.di.providers2.SystemClock2
import app.di9.ColonConcatenatedNetworkTokenProvider
import app.di9.NetworkTokenProvider
import app.ids.FirebaseTracing
import app.ids.QrScanner
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {
    @Provides
    @Singleton
    fun provideUnixTimeProvider(unixTimeProvider: SystemClock2): MillisSupplier {
        return unixTimeProvider
    }

    @Provides
    @Singleton
    fun provideAuthenticator(adaptiveAuthDelegates: QrScanner): DeviceInfo {
        return adaptiveAuthDelegates.getResult()
    }

    /**
     * The first getMessage result is cached for the component in the same way, and it may be null.
     */
    @Provides
    @Singleton
    fun provideAuthToken(adaptiveAuthDelegates: QrScanner): String? {
        return adaptiveAuthDelegates.getMessage()
    }

    @Provides
    @Singleton
    fun provideAuthDelegates(delegates: QrScanner): FirebaseTracing {
        return delegates
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    fun provideNetworkTokenProvider(colonConcatenatedNetworkTokenProvider: ColonConcatenatedNetworkTokenProvider): NetworkTokenProvider {
        return colonConcatenatedNetworkTokenProvider
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(gson: Gson): Retrofit.Builder {
        // Only the Gson converter is set here. Base URL and client are left to whoever takes the
        // builder.
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))
    }

    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager {
        // getInstance already returns the process-wide cookie store, so the scope adds no second
        // copy.
        return CookieManager.getInstance()
    }
}
