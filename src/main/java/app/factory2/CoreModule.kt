/*
 * Builds the default DispatcherProvider and an OfflineStorage on the given Context, exposed only
 * as a CacheSizeProvider; each call creates a new object.
 */
package app.factory2

import android.content.Context
import app.resids.CacheSizeProvider
import app.resids.OfflineStorage
import ui.map.DefaultDispatcherProvider
import ui.map.DispatcherProvider

object CoreModule {
    fun provideDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider()
    }

    fun provideOfflineStorage(context: Context): CacheSizeProvider {
        return OfflineStorage(context)
    }
}
