/*
 * Dagger-Android injector for RefreshCacheJobService; the nested factory interface is how Dagger
 * builds an instance of it.
 */
package app.di2;

import com.zennetec.sdk.offline.RefreshCacheJobService;
import dagger.android.AndroidInjector;

public interface RefreshCacheJobServiceInjector extends AndroidInjector<RefreshCacheJobService> {

    interface RefreshCacheJobServiceBuilder extends AndroidInjector.Factory<RefreshCacheJobService> {
    }
}
