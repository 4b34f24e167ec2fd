/*
 * Supplies a PushNotificationSerializer by passing a ServiceNowManager to the static
 * DatabaseProviders.provideAppTypeConverter, so, unlike most factories here, it holds no module
 * instance. get() takes a ServiceNowManager from the provider on every call.
 */
package app.di2;

import app.core2.ServiceNowManager;
import com.zennetec.mobilesky.database.app.PushNotificationSerializer;

public final class AppDatabaseFactory2 implements dagger.internal.Factory<PushNotificationSerializer> {
    private final javax.inject.Provider<ServiceNowManager> sessionProvider;

    public AppDatabaseFactory2(javax.inject.Provider<ServiceNowManager> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static AppDatabaseFactory2 create(javax.inject.Provider<ServiceNowManager> sessionProvider) {
        return new AppDatabaseFactory2(sessionProvider);
    }

    /**
     * A null from provideAppTypeConverter makes checkNotNullFromProvides throw
     * NullPointerException, so callers never receive null.
     */
    public static PushNotificationSerializer provideAppDatabase(ServiceNowManager serviceNowManager) {
        // The serializer comes from provideAppTypeConverter and is passed through
        // Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DatabaseProviders.provideAppTypeConverter(serviceNowManager));
    }

    @Override
    public PushNotificationSerializer get() {
        return provideAppDatabase(sessionProvider.get());
    }
}
