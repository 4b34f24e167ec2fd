/*
 * Builds an ApplicationRepository for dependency injection from eight providers. The factory keeps
 * the providers, and on each get call it resolves six of them immediately. The OfflineSyncManager
 * and ServerPropertiesPreferences providers are handed to the repository unresolved, so the
 * repository can fetch those values later or more than once. newInstance calls the constructor
 * directly, and create is a static wrapper around the factory constructor.
 */
package app.barcode.sync;

import app.core2.ServiceNowManager;
import offline.OfflineSyncManager;
import app.refresh.ConfigUpdater;
import app.res.OfflineModeManager;
import app.settings2.SettingsLoader;

import javax.inject.Provider;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

public final class DocumentRepositoryFactory implements Factory<ApplicationRepository> {

    private final Provider<AppDatabase> database;
    private final Provider<ServiceNowManager> pqClient;
    /**
     * Never resolved here: get forwards this provider itself, so the OfflineSyncManager is
     * obtained only when the repository asks for it.
     */
    private final Provider<OfflineSyncManager> providerA4;
    private final Provider<OfflineModeManager> vdClient;
    private final Provider<DocumentRepository> repositorySupplier;
    /**
     * Forwarded as a provider like providerA4, so preference values are read whenever the
     * repository calls it, not fixed when the repository is built.
     */
    private final Provider<ServerPropertiesPreferences> settingsSupplier;
    private final Provider<ConfigUpdater> helperSupplier;
    private final Provider<SettingsLoader> keyHelper;

    public DocumentRepositoryFactory(
            Provider<AppDatabase> database,
            Provider<ServiceNowManager> pqClient,
            Provider<OfflineSyncManager> providerA4,
            Provider<OfflineModeManager> vdClient,
            Provider<DocumentRepository> repositorySupplier,
            Provider<ServerPropertiesPreferences> settingsSupplier,
            Provider<ConfigUpdater> helperSupplier,
            Provider<SettingsLoader> keyHelper
    ) {

        this.database = database;
        this.pqClient = pqClient;
        this.providerA4 = providerA4;
        this.vdClient = vdClient;
        this.repositorySupplier = repositorySupplier;
        this.settingsSupplier = settingsSupplier;
        this.helperSupplier = helperSupplier;
        this.keyHelper = keyHelper;
    }

    public static DocumentRepositoryFactory create(
            Provider<AppDatabase> database,
            Provider<ServiceNowManager> pqClient,
            Provider<OfflineSyncManager> providerA4,
            Provider<OfflineModeManager> vdClient,
            Provider<DocumentRepository> repositorySupplier,
            Provider<ServerPropertiesPreferences> settingsSupplier,
            Provider<ConfigUpdater> helperSupplier,
            Provider<SettingsLoader> keyHelper
    ) {

        return new DocumentRepositoryFactory(
                database, pqClient, providerA4, vdClient, repositorySupplier, settingsSupplier, helperSupplier, keyHelper
        );
    }

    /**
     * Parameter order must match the ApplicationRepository constructor exactly. Positions three
     * and six stay Provider types while the rest are instances, and a swap between same-typed
     * slots would still compile.
     */
    public static ApplicationRepository newInstance(
            AppDatabase database,
            ServiceNowManager pqClient,
            Provider<OfflineSyncManager> providerA4,
            OfflineModeManager vdClient,
            DocumentRepository repositorySupplier,
            Provider<ServerPropertiesPreferences> settingsSupplier,
            ConfigUpdater helperSupplier,
            SettingsLoader keyHelper
    ) {

        return new ApplicationRepository(
                database, pqClient, providerA4, vdClient, repositorySupplier, settingsSupplier, helperSupplier, keyHelper
        );
    }

    @Override
    public ApplicationRepository get() {
        // Each call constructs a new ApplicationRepository. The six providers are resolved in
        // argument order before construction, so a failing provider prevents the repository from
        // being built at all.
        return newInstance(
                database.get(), pqClient.get(), providerA4, vdClient.get(), repositorySupplier.get(), settingsSupplier, helperSupplier.get(), keyHelper.get()


        );
    }
}
