/*
 * Dagger Factory that builds an AppStartCacheCleaner from six providers. get resolves them and
 * passes the values to the static newInstance, which calls the AppStartCacheCleaner constructor in
 * the same order. create is a static equivalent of the constructor. Each get call returns a new
 * instance.
 */
package app.res;

import android.app.Application;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.VersionCacheCleaner;

import java.io.File;

import app.upload2.Clock;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory<AppStartCacheCleaner> {
    private final Provider<Application> application;
    private final Provider<AppPreferences> settings;
    /**
     * keyStore supplies the VersionCacheCleaner, userPrefs the BundleCache and sessionConfig the
     * Clock. They are the third, fifth and sixth constructor arguments.
     */
    private final Provider<VersionCacheCleaner> keyStore;
    private final Provider<File> cacheDir;
    private final Provider<com.zennetec.mobilesky.utils.BundleCache> userPrefs;
    private final Provider<Clock> sessionConfig;

    public SessionStoreFactory(Provider<Application> application, Provider<AppPreferences> settings, Provider<VersionCacheCleaner> keyStore, Provider<File> cacheDir, Provider<com.zennetec.mobilesky.utils.BundleCache> userPrefs, Provider<Clock> sessionConfig) {
        this.application = application;
        this.settings = settings;
        this.keyStore = keyStore;
        this.cacheDir = cacheDir;
        this.userPrefs = userPrefs;
        this.sessionConfig = sessionConfig;
    }

    public static SessionStoreFactory create(Provider<Application> application, Provider<AppPreferences> settings, Provider<VersionCacheCleaner> keyStore, Provider<File> cacheDir, Provider<com.zennetec.mobilesky.utils.BundleCache> userPrefs, Provider<Clock> sessionConfig) {
        return new SessionStoreFactory(application, settings, keyStore, cacheDir, userPrefs, sessionConfig);
    }

    public static AppStartCacheCleaner newInstance(Application application, AppPreferences settings, VersionCacheCleaner keyStore, File cacheDir, com.zennetec.mobilesky.utils.BundleCache userPrefs, Clock sessionConfig) {
        return new AppStartCacheCleaner(application, settings, keyStore, cacheDir, userPrefs, sessionConfig);
    }

    /**
     * Providers are resolved left to right. If any one throws, the later ones are not called and
     * no cleaner is built.
     */
    @Override
    public AppStartCacheCleaner get() {
        return newInstance(this.application.get(), this.settings.get(), this.keyStore.get(), this.cacheDir.get(), this.userPrefs.get(), this.sessionConfig.get());
    }
}
