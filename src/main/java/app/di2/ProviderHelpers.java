package app.di2;

import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;
import app.upload2.DetailsSource;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Static providers that read from the ServiceNowManager singleton instead of taking injected
 * inputs.
 */
public abstract class ProviderHelpers {


    private static String extractDescription(DetailsSource.Details details) throws Throwable {
        return details.description;
    }

    private static String extractTitle(DetailsSource.Details details) throws Throwable {
        return details.title;
    }


    static CustomPropertiesRepo provideSettings() {
        return ServiceNowManager.getInstance().getHostProperties();
    }

    /**
     * Maps each emitted Details to its description field.
     */
    static ew.v_2<String> descriptionStream(DetailsSource source) {
        return source.details().E(details -> extractDescription(details));
    }

    /**
     * Maps each emitted Details to its title field.
     */
    static ew.v_2<String> titleStream(DetailsSource source) {
        return source.details().E(details -> extractTitle(details));
    }

    static SharedPreferencesProvider provideDataStore() {
        return ServiceNowManager.getInstance().getUserComponent();
    }


    static fw.b provideEventBus() {
        // Returns a new fw.b on every call, so callers do not share an instance.
        return new fw.b();
    }

    static ew.u_2 provideScheduler() {
        return cx.a_2.d();
    }

    static ServerPropertiesPreferences provideConfig() {
        return ServiceNowManager.getInstance().getPropertiesComponent();
    }
}
