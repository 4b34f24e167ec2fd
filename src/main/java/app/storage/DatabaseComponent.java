package app.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import app.logging.LogSink;
import background_timer.BackgroundTimerObserver;
import com.zennetec.storage.SqlDatabase;
import com.zennetec.storage.SqlDatabaseHelperFactoryImpl;
import com.zennetec.storage.SqlDatabaseHelperFactoryProvider;
import com.zennetec.storage.SupportHelperFactory;
import com.zennetec.storage.UtilityDatabase;

import java.io.File;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

/**
 * Hand-wired component that connects the storage, key and session objects; callers get one through
 * builder().
 */
public final class DatabaseComponent {
  public static AppComponent.Builder builder() {
    return new ComponentBuilder();
  }

  private static final class DatabaseComponentImpl implements AppComponent {
    /**
     * Self-reference kept in the same style as the other wiring fields.
     */
    private final DatabaseComponentImpl databaseComponentImpl = this;
    private final DatabaseModule moduleRef;
    private final LogSink appConfigRef;
    private final KeyStoreHelper cacheModule;
    private final String passphraseValue;
    private sv.k_2<Context> contextProvider;
    private sv.k_2<KeyStore> keyStore;
    private sv.k_2<KeyGenParameterSpec> keySpec;
    private sv.k_2<KeyGenerator> keyGenerator;
    private sv.k_2<Mac> mac;
    private sv.k_2<String> passphrase;
    private sv.k_2<SecretKeyFactory> secretKeyFactory;
    private sv.k_2<KeystoreKeyProvider.Base64Encoder> primaryBase64Encoder;
    private sv.k_2<LogSink> appConfigProvider;
    private sv.k_2<KeystoreKeyProvider> keystoreKeyProvider;
    private sv.k_2<String> databaseName;
    private sv.k_2<String> passphraseProvider;
    private sv.k_2<SQLiteDatabaseHook> databaseHook;
    private sv.k_2<SupportOpenHelperFactory> supportOpenHelperFactory;
    private sv.k_2<SqlCipherLibraryLoader> sqlCipherLoader;
    private sv.k_2<NativeLibraryLoader> nativeLoader;
    private sv.k_2<RoomDatabaseProvider> roomDatabase;
    private sv.k_2<UtilityDatabase> utilityDatabase;
    private sv.k_2<SqlCipherEncryptor> sqlCipherEncryptor;
    private sv.k_2<FileEncryptor> fileEncryptor;
    private sv.k_2<BackgroundTimerObserver> backgroundTimerObserver;
    private sv.k_2<KeystoreKeyProvider.Base64Encoder> secondaryBase64Encoder;
    private sv.k_2<File> fileProvider;
    private sv.k_2<File> cacheFile;
    private sv.k_2<File> databaseFile;
    private sv.k_2<FileVault> fileVault;
    private sv.k_2<FileVault2> session;
    private sv.k_2<EnvironmentStatusHolder> environmentStatus;
    private sv.k_2<dx.a_2<Environment>> observable;
    private sv.k_2<SecurePreferenceProvider> repository;
    private sv.k_2<SharedPreferencesProvider> schema;
    private sv.k_2<SQLiteDatabase.CursorFactory> cursorFactory;
    private sv.k_2<DatabaseErrorHandler> errorHandler;
    private SqlDatabaseHelperFactoryProvider helperFactoryProvider;
    private sv.k_2<SupportHelperFactory> supportHelperFactory;
    private sv.k_2<SqlDatabase> sqlDatabase;
    private sv.k_2<JsonCursorFactory> jsonCursorFactory;
    private sv.k_2<SqlStorage> sqlStorage;

    @SuppressWarnings("unchecked")
    private DatabaseComponentImpl(DatabaseModule module, KeyStoreHelper keyStoreHelper,
        background_timer.AppComponent appComponent, String passphrase, Context context,
        LogSink appConfig, File file) {
      // The helper, passphrase, module and log sink are kept as fields so getNetworkComponent can
      // build a new key provider outside the provider chain.
      this.cacheModule = keyStoreHelper;
      this.passphraseValue = passphrase;
      this.moduleRef = module;
      this.appConfigRef = appConfig;
      initialize(module, keyStoreHelper, appComponent, passphrase, context, appConfig, file);

    }

    /**
     * Order matters here: each provider must be assigned before any later provider that receives
     * it as an argument, because the field is read at the moment of the call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule module, final KeyStoreHelper keyStoreHelper,
        final background_timer.AppComponent appComponent, final String passphraseText,
        final Context context, final LogSink appConfig, final File file) {
      this.contextProvider = sv.f.a(context);
      this.keyStore = LoadedKeyStoreFactory.create(keyStoreHelper);
      this.keySpec = KeyGenSpecFactory.create(keyStoreHelper);
      // The generator takes the spec provider, so keySpec must be set first.
      this.keyGenerator = KeyGeneratorWithSpecFactory.create(keyStoreHelper, keySpec);
      this.mac = MacFactory.create(keyStoreHelper);
      this.passphrase = sv.f.a(passphraseText);
      this.secretKeyFactory = SecretKeyFactoryProvider.create(module);
      this.primaryBase64Encoder = PrimaryConfigFactory.create(module);
      this.appConfigProvider = sv.f.a(appConfig);
      // This one key provider feeds the database name, so the name comes from the keystore-backed
      // key material and not from a fixed string.
      this.keystoreKeyProvider = CryptoManagerFactory.create(keyStore, keyGenerator, mac, passphrase, secretKeyFactory, primaryBase64Encoder, appConfigProvider);
      this.databaseName = ModuleStringFactory.create(module, keystoreKeyProvider);
      this.passphraseProvider = PassphraseProvider.create(module);
      this.databaseHook = DatabaseHookFactory.create(module, passphraseProvider);
      this.supportOpenHelperFactory = SupportFactoryProvider.create(module, databaseName, databaseHook);
      this.sqlCipherLoader = AppContextFactory.create(contextProvider);
      // Providers wrapped in sv.d.d are cached; the native loader, database, file and session
      // objects are made once per component and shared.
      this.nativeLoader = sv.d.d(ManagerProvider.create(module, sqlCipherLoader));
      this.roomDatabase = sv.d.d(HelperBundleFactory.create(contextProvider, supportOpenHelperFactory, nativeLoader));
      this.utilityDatabase = sv.d.d(UtilityDatabaseProvider.create(module, roomDatabase));
      // Not cached, so each get() builds a new encryptor over the same cached utility database.
      this.sqlCipherEncryptor = UtilityStoreFactory.create(utilityDatabase, databaseName);
      this.fileEncryptor = PreferenceStoreFactory.create(module, sqlCipherEncryptor);
      // Reads the observer from the lifecycle component lazily, on each get().
      this.backgroundTimerObserver = new ConfigProvider(appComponent);
      this.secondaryBase64Encoder = SecondaryConfigFactory.create(module);
      this.fileProvider = sv.f.a(file);
      this.cacheFile = CacheFileFactory.create(module, fileProvider);
      this.databaseFile = sv.d.d(DatabaseFileFactory.create(module, cacheFile));
      // The cache file provider is not cached here, but the database file derived from it is.
      this.fileVault = DatabaseSessionFactory.create(fileEncryptor, backgroundTimerObserver, secondaryBase64Encoder, cacheFile, databaseFile);
      this.session = sv.d.d(SessionFactory.create(module, fileVault));
      // The environment holder has no module input, so it is shared across the whole component.
      this.environmentStatus = sv.d.d(ServiceFactory.getInstance());
      this.observable = sv.d.d(ObservableFactory.create(module, environmentStatus));
      this.repository = RepositoryFactory.create(roomDatabase, observable, appConfigProvider);
      this.schema = sv.d.d(ScopedServiceFactory.create(module, repository));
      this.cursorFactory = sv.d.d(CursorFactoryProvider.create(module));
      this.errorHandler = ErrorHandlerProvider.create(module);
      this.helperFactoryProvider = SqlDatabaseHelperFactoryProvider.create(contextProvider, cursorFactory, errorHandler);
      this.supportHelperFactory = SqlDatabaseHelperFactoryImpl.create(helperFactoryProvider);
      this.sqlDatabase = SqlDatabaseFactory.create(supportHelperFactory);
      this.jsonCursorFactory = sv.d.d(ModuleRepositoryFactory.create(module));
      this.sqlStorage = sv.d.d(DatabaseHelperFactory.create(sqlDatabase, jsonCursorFactory));
    }

    private KeyGenerator keyGenerator() {
      // Builds a new generator with a new spec on each call instead of reusing the cached
      // providers.
      return KeyGeneratorWithSpecFactory.provide(cacheModule, KeyGenSpecFactory.provide(cacheModule));
    }

    @Override
    public RoomDatabaseProvider getStorageComponent() {
      return roomDatabase.get();
    }

    @Override
    public KeystoreKeyProvider getNetworkComponent() {
      // Returns a new key provider on every call; it is not the instance behind the databaseName
      // provider.
      return new KeystoreKeyProvider(LoadedKeyStoreFactory.provide(cacheModule), keyGenerator(), MacFactory.provide(cacheModule), passphraseValue, SecretKeyFactoryProvider.provide(moduleRef), PrimaryConfigFactory.provide(moduleRef), appConfigRef);
    }

    @Override
    public FileVault2 getSessionComponent() {
      return session.get();
    }

    @Override
    public SqlStorage getQueryComponent() {
      return sqlStorage.get();
    }

    @Override
    public SharedPreferencesProvider getSchemaComponent() {
      return schema.get();
    }

    @Override
    public EnvironmentStatusHolder getPreferenceComponent() {
      return environmentStatus.get();
    }

    private static final class ConfigProvider implements sv.k_2<BackgroundTimerObserver> {
      private final background_timer.AppComponent config;

      ConfigProvider(background_timer.AppComponent config) {
        this.config = config;
      }

      @Override
      public BackgroundTimerObserver get() {
        // The observer from the lifecycle component goes through sv.j.e before use.
        return sv.j.e(config.getBackgroundObserver());
      }
    }
  }

  private static final class ComponentBuilder implements AppComponent.Builder {
    private String passphrase;
    private Context context;
    private LogSink appConfig;
    private File file;
    private background_timer.AppComponent config;

    @Override
    public AppComponent build() {
      // build() checks that all five setters were called before wiring; the module and key helper
      // are always new instances.
      sv.j.a(passphrase, String.class);
      sv.j.a(context, Context.class);
      sv.j.a(appConfig, LogSink.class);
      sv.j.a(file, File.class);
      sv.j.a(config, background_timer.AppComponent.class);
      return new DatabaseComponentImpl(new DatabaseModule(), new KeyStoreHelper(), config, passphrase, context, appConfig, file);
    }

    @Override
    public ComponentBuilder setContext(Context context) {
      this.context = sv.j.b(context);
      return this;
    }

    @Override
    public ComponentBuilder setCrashLogger(LogSink logger) {
      this.appConfig = sv.j.b(logger);
      return this;
    }

    @Override
    public ComponentBuilder setDirectory(File directory) {
      this.file = sv.j.b(directory);
      return this;
    }

    @Override
    public ComponentBuilder setLifecycleComponent(background_timer.AppComponent comp) {
      this.config = sv.j.b(comp);
      return this;
    }

    @Override
    public ComponentBuilder setDeviceIdentifier(String deviceIdentifier) {
      // The device identifier is stored as the passphrase passed into key derivation.
      this.passphrase = sv.j.b(deviceIdentifier);
      return this;
    }
  }
}
