/*
 * Supplies the MobileVeldaVexDatabase that AppModule.mobileScriptDatabase builds from a
 * RoomDatabaseProvider. WriteBackDatabaseFactory takes the same input type but calls
 * writeBackDatabase instead.
 */
package app.di3;

import com.zennetec.sdk.scripts.keyValStorage.MobileVeldaVexDatabase;

import app.storage.RoomDatabaseProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScriptsDatabaseFactory implements Factory<MobileVeldaVexDatabase> {
    private final AppModule storageModule;
    /**
     * Holds the RoomDatabaseProvider provider, which is resolved on every get().
     */
    private final Provider<RoomDatabaseProvider> keyProvider;

    public ScriptsDatabaseFactory(AppModule storageModule, Provider<RoomDatabaseProvider> keyProvider) {
        this.storageModule = storageModule;
        this.keyProvider = keyProvider;
    }

    public static ScriptsDatabaseFactory create(AppModule storageModule,
        Provider<RoomDatabaseProvider> keyProvider) {
        return new ScriptsDatabaseFactory(storageModule, keyProvider);
    }

    public static MobileVeldaVexDatabase provideScriptsDatabase(AppModule instance, RoomDatabaseProvider key) {
        // A null database from mobileScriptDatabase makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.mobileScriptDatabase(key));
    }

    @Override
    public MobileVeldaVexDatabase get() {
        return provideScriptsDatabase(storageModule, keyProvider.get());
    }
}
