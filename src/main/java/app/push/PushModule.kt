/*
 * Returns the given push service factory unchanged, and builds a default Moshi instance.
 */
package app.push

import com.squareup.moshi.Moshi

class PushModule {

    fun provideServiceFactory(commonPushServiceFactory: CommonPushService.CommonPushServiceFactory) : ServiceFactory {
        return commonPushServiceFactory
    }

    fun provideMoshi() : Moshi {
        return Moshi.Builder().build()
    }
}
