/*
 * Repository that turns the injected OkHttp client into a MobileApi Retrofit service and, when
 * tracing is on, wraps that service for performance tracking.
 */
package app.mobile;

import app.core2.AppComponent;
import app.core2.TrackingEvents;
import app.upload2.JsonAssetLoader;
import com.google.gson.Gson;

public class CachedDataSource extends BaseRestRepository<MobileApi> {

    private final okhttp3.OkHttpClient okHttpClient;
    private final JsonAssetLoader jsonAssetLoader;

    CachedDataSource(AppComponent appComponent, Gson gson, okhttp3.OkHttpClient okHttpClient, JsonAssetLoader jsonAssetLoader,  TrackingEvents trackingEvents) {
        super(appComponent, gson, trackingEvents);
        this.okHttpClient = okHttpClient;
        this.jsonAssetLoader = jsonAssetLoader;
    }

    @Override public MobileApi get() {
        // Calls buildRetrofit and create on every get(), so nothing is cached in this class.
        MobileApi mobileApi = buildRetrofit(okHttpClient).create(MobileApi.class);
        if (isTracingEnabled()) {
            // The wrapper is returned as a MobileApi, so callers see the same interface either
            // way.
            return new PerformanceTrackedRestService(mobileApi, getPerformanceTracker());
        }
        return mobileApi;

    }

}
