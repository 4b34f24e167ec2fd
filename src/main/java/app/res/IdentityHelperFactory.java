/*
 * Builds IdentityHelper objects for Dagger from five stored providers. get() resolves four of them
 * at call time, wraps the ServiceNowManager provider in a Lazy, and hands everything to
 * newInstance, which calls the IdentityHelper constructor. create() does the same as the
 * constructor, so either can build the factory.
 */
package app.res;

import android.content.ContentResolver;
import android.content.res.Resources;

import com.zennetec.firebase.FirebaseIdHelper;

import app.core2.ServiceNowManager;
import app.core2.TrackingEvents;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentityHelperFactory implements Factory<IdentityHelper> {

    private final Provider<FirebaseIdHelper> firebaseIdHelperProvider;

    /**
     * Supplies the TrackingEvents instance that becomes the helper's second constructor argument.
     */
    private final Provider<TrackingEvents> sessionStoreProvider;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<ServiceNowManager> trackerProvider;

    public IdentityHelperFactory(Provider<FirebaseIdHelper> firebaseIdHelperProvider,
            Provider<TrackingEvents> sessionStoreProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<Resources> resourcesProvider,
            Provider<ServiceNowManager> trackerProvider) {
        this.firebaseIdHelperProvider = firebaseIdHelperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.resourcesProvider = resourcesProvider;
        this.trackerProvider = trackerProvider;
    }

    public static IdentityHelperFactory create(
            Provider<FirebaseIdHelper> firebaseIdHelperProvider,
            Provider<TrackingEvents> sessionStoreProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<Resources> resourcesProvider,
            Provider<ServiceNowManager> trackerProvider) {
        return new IdentityHelperFactory(firebaseIdHelperProvider, sessionStoreProvider, contentResolverProvider, resourcesProvider, trackerProvider);
    }

    /**
     * Builds an IdentityHelper from ready values without going through providers; the caller must
     * pass the tracker already wrapped in a Lazy.
     */
    public static IdentityHelper newInstance(FirebaseIdHelper firebaseIdHelper,
            TrackingEvents sessionStore,
            ContentResolver contentResolver, Resources resources,
            Lazy<ServiceNowManager> tracker) {
        return new IdentityHelper(firebaseIdHelper, sessionStore, contentResolver, resources, tracker);
    }

    @Override
    public IdentityHelper get() {
        // DoubleCheck.lazy delays trackerProvider.get() until the helper first calls get() on the
        // Lazy, and then caches that result. The other four providers are queried right away, and
        // each call builds a new IdentityHelper.
        return newInstance(firebaseIdHelperProvider.get(), sessionStoreProvider.get(), contentResolverProvider.get(), resourcesProvider.get(), DoubleCheck.lazy(trackerProvider));
    }
}
