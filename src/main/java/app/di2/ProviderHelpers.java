/*
 * Static provider helpers: three read parts of the ServiceNowManager singleton at call time, two
 * turn a DetailsSource's details into title or description streams, and two supply a new
 * CompositeDisposable and RxJava's I/O scheduler.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;
import app.upload2.DetailsSource;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public abstract class ProviderHelpers {


    /**
     * Declared to throw Throwable so it can serve as RxJava's map function; a null description
     * makes map signal a NullPointerException error.
     */
    private static String extractDescription(DetailsSource.Details details) throws Throwable {
        return details.description;
    }

    private static String extractTitle(DetailsSource.Details details) throws Throwable {
        return details.title;
    }


    /**
     * Reads the singleton on every call, so no properties object is cached here.
     */
    static CustomPropertiesRepo provideSettings() {
        return ServiceNowManager.getInstance().getHostProperties();
    }

    static io.reactivex.rxjava3.core.Single<String> descriptionStream(DetailsSource source) {
        return source.details().map(details -> extractDescription(details));
    }

    static io.reactivex.rxjava3.core.Single<String> titleStream(DetailsSource source) {
        return source.details().map(details -> extractTitle(details));
    }

    static SharedPreferencesProvider provideDataStore() {
        return ServiceNowManager.getInstance().getUserComponent();
    }


    static io.reactivex.rxjava3.disposables.CompositeDisposable provideEventBus() {
        // Returns a new CompositeDisposable on every call, so callers do not share an instance.
        return new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * Schedulers.io() hands back RxJava's shared I/O scheduler rather than a new thread pool.
     */
    static io.reactivex.rxjava3.core.Scheduler provideScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    static ServerPropertiesPreferences provideConfig() {
        return ServiceNowManager.getInstance().getPropertiesComponent();
    }
}
