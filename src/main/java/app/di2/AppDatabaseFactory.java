/*
 * Supplies the Room AppDatabase to Dagger. get() pulls a RoomDatabaseProvider, a
 * PushNotificationSerializer and a ServiceNowManager from its three providers and hands them to
 * DatabaseProviders.provideAppDatabase. That method builds "app-db" with the serializer as type
 * converter and two migrations, one of them built from the manager's Gson. The result is
 * null-checked, and this class keeps no database between calls.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.PushNotificationSerializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides the {@link AppDatabase}.
 *
 * @see DatabaseProviders#provideAppDatabase(RoomDatabaseProvider, PushNotificationSerializer, ServiceNowManager)
 */
public final class AppDatabaseFactory implements Factory<AppDatabase>
{
    private final Provider<RoomDatabaseProvider> databaseProvider;
    private final Provider<PushNotificationSerializer> converterProvider;
    private final Provider<ServiceNowManager> moduleProvider;

    public AppDatabaseFactory(
        final Provider<RoomDatabaseProvider> databaseProvider,
        final Provider<PushNotificationSerializer> converterProvider,
        final Provider<ServiceNowManager> moduleProvider)
    {
        this.databaseProvider = databaseProvider;
        this.converterProvider = converterProvider;
        this.moduleProvider = moduleProvider;
    }

    public static AppDatabaseFactory create(
        Provider<RoomDatabaseProvider> databaseProvider,
        Provider<PushNotificationSerializer> converterProvider,
        Provider<ServiceNowManager> moduleProvider)
    {
        return new AppDatabaseFactory(databaseProvider, converterProvider, moduleProvider);
    }

    public static AppDatabase provideAppDatabase(
        final RoomDatabaseProvider builder,
        final PushNotificationSerializer typeConverter,
        final ServiceNowManager mobileSky)
    {
        // checkNotNull throws NullPointerException if the build returns null, so a failed build
        // stops here and never reaches the injection site.
        return Preconditions.checkNotNull(DatabaseProviders.provideAppDatabase(builder, typeConverter, mobileSky));
    }

    @Override
    public AppDatabase get()
    {
        // Arguments are evaluated left to right, so the builder is resolved first, then the
        // serializer, then the manager; each get() resolves all three again.
        return provideAppDatabase(
            databaseProvider.get(),
            converterProvider.get(),
            moduleProvider.get());
    }
}
