package app.di2;

import app.core2.ServiceNowManager;
import com.zennetec.mobilesky.database.app.PushNotificationSerializer;

/**
 * Needs no module because DatabaseProviders is called statically.
 */
public final class AppDatabaseFactory2 implements sv.e_2<PushNotificationSerializer> {
    private final jx.a_2<ServiceNowManager> sessionProvider;

    public AppDatabaseFactory2(jx.a_2<ServiceNowManager> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static AppDatabaseFactory2 create(jx.a_2<ServiceNowManager> sessionProvider) {
        return new AppDatabaseFactory2(sessionProvider);
    }

    public static PushNotificationSerializer provideAppDatabase(ServiceNowManager serviceNowManager) {
        // The serializer comes from provideAppTypeConverter and is passed through sv.j.f.
        return sv.j.f(DatabaseProviders.provideAppTypeConverter(serviceNowManager));
    }

    @Override
    public PushNotificationSerializer get() {
        return provideAppDatabase(sessionProvider.get());
    }
}
