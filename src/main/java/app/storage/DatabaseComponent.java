/*
 * Wires the encrypted storage graph. A builder collects five required inputs, then creates the
 * component with a new DatabaseModule and KeyStoreHelper. initialize links providers so that key
 * material flows from the key store helper into a KeystoreKeyProvider and from there into the
 * database name. That name, with a hook built from the module's own string, goes into the
 * SQLCipher open-helper factory, the Room database provider, the utility database and finally the
 * file vault. Accessors read cached providers, so each returns one object per component, except
 * getKeystoreKeyProvider, which constructs a new one on every call.
 */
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

public final class DatabaseComponent {
  /**
   * Returns a fresh builder on each call; build throws unless all five setters were called first.
   */
  public static AppComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Holds one graph per build call; every DoubleCheck cache lives in this instance, so two
   * components built separately do not share cached objects.
   */
  private static final class DatabaseComponentImpl implements AppComponent {
    private final DatabaseComponentImpl databaseComponentImpl = this;
    private final DatabaseModule moduleRef;
    private final LogSink appConfigRef;
    private final KeyStoreHelper cacheModule;
    private final String passphraseValue;
    private dagger.internal.Provider<Context> contextProvider;
    private dagger.internal.Provider<KeyStore> keyStore;
    private dagger.internal.Provider<KeyGenParameterSpec> keySpec;
    private dagger.internal.Provider<KeyGenerator> keyGenerator;
    private dagger.internal.Provider<Mac> mac;
    /**
     * Holds the builder's device identifier string and feeds only the key provider chain.
     */
    private dagger.internal.Provider<String> passphrase;
    private dagger.internal.Provider<SecretKeyFactory> secretKeyFactory;
    private dagger.internal.Provider<KeystoreKeyProvider.Base64Encoder> primaryBase64Encoder;
    private dagger.internal.Provider<LogSink> appConfigProvider;
    private dagger.internal.Provider<KeystoreKeyProvider> keystoreKeyProvider;
    /**
     * Computed by the module from the key provider, so resolving the name needs the key store
     * chain to work first.
     */
    private dagger.internal.Provider<String> databaseName;
    /**
     * Distinct from passphrase: this one comes from the module's getLicenseConfig and feeds only
     * the database hook.
     */
    private dagger.internal.Provider<String> passphraseProvider;
    private dagger.internal.Provider<SQLiteDatabaseHook> databaseHook;
    private dagger.internal.Provider<SupportOpenHelperFactory> supportOpenHelperFactory;
    private dagger.internal.Provider<SqlCipherLibraryLoader> sqlCipherLoader;
    private dagger.internal.Provider<NativeLibraryLoader> nativeLoader;
    private dagger.internal.Provider<RoomDatabaseProvider> roomDatabase;
    private dagger.internal.Provider<UtilityDatabase> utilityDatabase;
    private dagger.internal.Provider<SqlCipherEncryptor> sqlCipherEncryptor;
    private dagger.internal.Provider<FileEncryptor> fileEncryptor;
    private dagger.internal.Provider<BackgroundTimerObserver> backgroundTimerObserver;
    private dagger.internal.Provider<KeystoreKeyProvider.Base64Encoder> secondaryBase64Encoder;
    private dagger.internal.Provider<File> fileProvider;
    private dagger.internal.Provider<File> cacheFile;
    private dagger.internal.Provider<File> databaseFile;
    private dagger.internal.Provider<FileVault> fileVault;
    private dagger.internal.Provider<FileVault2> session;
    private dagger.internal.Provider<EnvironmentStatusHolder> environmentStatus;
    private dagger.internal.Provider<io.reactivex.rxjava3.subjects.BehaviorSubject<Environment>> observable;
    private dagger.internal.Provider<SecurePreferenceProvider> repository;
    private dagger.internal.Provider<SharedPreferencesProvider> schema;
    private dagger.internal.Provider<SQLiteDatabase.CursorFactory> cursorFactory;
    private dagger.internal.Provider<DatabaseErrorHandler> errorHandler;
    private SqlDatabaseHelperFactoryProvider helperFactoryProvider;
    private dagger.internal.Provider<SupportHelperFactory> supportHelperFactory;
    private dagger.internal.Provider<SqlDatabase> sqlDatabase;
    private dagger.internal.Provider<JsonCursorFactory> jsonCursorFactory;
    private dagger.internal.Provider<SqlStorage> sqlStorage;

    @SuppressWarnings("unchecked")
    private DatabaseComponentImpl(DatabaseModule module, KeyStoreHelper keyStoreHelper,
        background_timer.AppComponent appComponent, String passphrase, Context context,
        LogSink appConfig, File file) {
      // The helper, passphrase, module and log sink are kept as fields so getKeystoreKeyProvider can
      // build a new key provider outside the provider chain.
      this.cacheModule = keyStoreHelper;
      this.passphraseValue = passphrase;
      this.moduleRef = module;
      this.appConfigRef = appConfig;
      initialize(module, keyStoreHelper, appComponent, passphrase, context, appConfig, file);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule module, final KeyStoreHelper keyStoreHelper,
        final background_timer.AppComponent appComponent, final String passphraseText,
        final Context context, final LogSink appConfig, final File file) {
      // Order matters: each create call receives provider fields that earlier lines already
      // assigned, so a provider must be set before any line that passes it in, or the later
      // factory would hold null.
      this.contextProvider = dagger.internal.InstanceFactory.create(context);
      this.keyStore = LoadedKeyStoreFactory.create(keyStoreHelper);
      this.keySpec = KeyGenSpecFactory.create(keyStoreHelper);
      // keySpec is not cached, so every request made through it builds a new spec.
      this.keyGenerator = KeyGeneratorWithSpecFactory.create(keyStoreHelper, keySpec);
      this.mac = MacFactory.create(keyStoreHelper);
      this.passphrase = dagger.internal.InstanceFactory.create(passphraseText);
      this.secretKeyFactory = SecretKeyFactoryProvider.create(module);
      this.primaryBase64Encoder = PrimaryConfigFactory.create(module);
      this.appConfigProvider = dagger.internal.InstanceFactory.create(appConfig);
      // Not cached, so each get on this provider, as made for databaseName, yields a new
      // KeystoreKeyProvider.
      this.keystoreKeyProvider = CryptoManagerFactory.create(keyStore, keyGenerator, mac, passphrase, secretKeyFactory, primaryBase64Encoder, appConfigProvider);
      this.databaseName = ModuleStringFactory.create(module, keystoreKeyProvider);
      this.passphraseProvider = PassphraseProvider.create(module);
      this.databaseHook = DatabaseHookFactory.create(module, passphraseProvider);
      this.supportOpenHelperFactory = SupportFactoryProvider.create(module, databaseName, databaseHook);
      this.sqlCipherLoader = AppContextFactory.create(contextProvider);
      // Providers wrapped in DoubleCheck.provider are cached; the native loader, database, file and
      // session objects are made once per component and shared.
      this.nativeLoader = dagger.internal.DoubleCheck.provider(ManagerProvider.create(module, sqlCipherLoader));
      // Because this is cached, the chain behind it (open-helper factory, database name, key
      // provider) runs once per component, on first request; if that first attempt throws, nothing
      // is stored and the next request retries.
      this.roomDatabase = dagger.internal.DoubleCheck.provider(HelperBundleFactory.create(contextProvider, supportOpenHelperFactory, nativeLoader));
      this.utilityDatabase = dagger.internal.DoubleCheck.provider(UtilityDatabaseProvider.create(module, roomDatabase));
      // sqlCipherEncryptor and fileEncryptor are not cached, so each FileVault build gets new
      // ones, though they all reuse the one cached utilityDatabase.
      this.sqlCipherEncryptor = UtilityStoreFactory.create(utilityDatabase, databaseName);
      this.fileEncryptor = PreferenceStoreFactory.create(module, sqlCipherEncryptor);
      // Bridges to the separate lifecycle component passed to the builder.
      this.backgroundTimerObserver = new ConfigProvider(appComponent);
      this.secondaryBase64Encoder = SecondaryConfigFactory.create(module);
      this.fileProvider = dagger.internal.InstanceFactory.create(file);
      this.cacheFile = CacheFileFactory.create(module, fileProvider);
      this.databaseFile = dagger.internal.DoubleCheck.provider(DatabaseFileFactory.create(module, cacheFile));
      // fileVault itself is uncached; only the session provider below is cached, so the FileVault2
      // is built once from a single FileVault.
      this.fileVault = DatabaseSessionFactory.create(fileEncryptor, backgroundTimerObserver, secondaryBase64Encoder, cacheFile, databaseFile);
      this.session = dagger.internal.DoubleCheck.provider(SessionFactory.create(module, fileVault));
      // One cached holder serves both getEnvironmentStatusHolder and the observable below, so both
      // refer to the same object.
      this.environmentStatus = dagger.internal.DoubleCheck.provider(ServiceFactory.getInstance());
      this.observable = dagger.internal.DoubleCheck.provider(ObservableFactory.create(module, environmentStatus));
      // The repository reads roomDatabase, so the first request for the shared preferences
      // provider also triggers the Room database chain.
      this.repository = RepositoryFactory.create(roomDatabase, observable, appConfigProvider);
      this.schema = dagger.internal.DoubleCheck.provider(ScopedServiceFactory.create(module, repository));
      // Start of a second database path, separate from Room: it uses only the context, cursor
      // factory and error handler, never the key provider or database name.
      this.cursorFactory = dagger.internal.DoubleCheck.provider(CursorFactoryProvider.create(module));
      this.errorHandler = ErrorHandlerProvider.create(module);
      this.helperFactoryProvider = SqlDatabaseHelperFactoryProvider.create(contextProvider, cursorFactory, errorHandler);
      this.supportHelperFactory = SqlDatabaseHelperFactoryImpl.create(helperFactoryProvider);
      // sqlDatabase is uncached, but sqlStorage below is, so the SqlDatabase is requested once per
      // component.
      this.sqlDatabase = SqlDatabaseFactory.create(supportHelperFactory);
      this.jsonCursorFactory = dagger.internal.DoubleCheck.provider(ModuleRepositoryFactory.create(module));
      this.sqlStorage = dagger.internal.DoubleCheck.provider(DatabaseHelperFactory.create(sqlDatabase, jsonCursorFactory));
    }

    /**
     * Builds a new spec and generator directly from the helper, bypassing the keySpec and
     * keyGenerator providers; in this class it is called only from getKeystoreKeyProvider.
     */
    private KeyGenerator keyGenerator() {
      return KeyGeneratorWithSpecFactory.provide(cacheModule, KeyGenSpecFactory.provide(cacheModule));
    }

    @Override
    public RoomDatabaseProvider getRoomDatabaseProvider() {
      return roomDatabase.get();
    }

    @Override
    public KeystoreKeyProvider getKeystoreKeyProvider() {
      return new KeystoreKeyProvider(LoadedKeyStoreFactory.provide(cacheModule), keyGenerator(), MacFactory.provide(cacheModule), passphraseValue, SecretKeyFactoryProvider.provide(moduleRef), PrimaryConfigFactory.provide(moduleRef), appConfigRef);
    }

    @Override
    public FileVault2 getFileVault() {
      return session.get();
    }

    @Override
    public SqlStorage getSqlStorage() {
      return sqlStorage.get();
    }

    @Override
    public SharedPreferencesProvider getSharedPreferencesProvider() {
      return schema.get();
    }

    @Override
    public EnvironmentStatusHolder getEnvironmentStatusHolder() {
      return environmentStatus.get();
    }

    /**
     * Holds no cache: each get asks the lifecycle component again.
     */
    private static final class ConfigProvider implements dagger.internal.Provider<BackgroundTimerObserver> {
      private final background_timer.AppComponent config;

      ConfigProvider(background_timer.AppComponent config) {
        this.config = config;
      }

      @Override
      public BackgroundTimerObserver get() {
        // The observer from the lifecycle component goes through
        // Preconditions.checkNotNullFromComponent before use.
        return dagger.internal.Preconditions.checkNotNullFromComponent(config.getBackgroundObserver());
      }
    }
  }

  /**
   * Setters reject null at once; values may be set in any order and overwritten until build.
   */
  private static final class ComponentBuilder implements AppComponent.Builder {
    private String passphrase;
    private Context context;
    private LogSink appConfig;
    private File file;
    private background_timer.AppComponent config;

    @Override
    public AppComponent build() {
      // The checks run in this order, so the first unset input among passphrase, context, log
      // sink, directory and lifecycle component is the one reported.
      dagger.internal.Preconditions.checkBuilderRequirement(passphrase, String.class);
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appConfig, LogSink.class);
      dagger.internal.Preconditions.checkBuilderRequirement(file, File.class);
      dagger.internal.Preconditions.checkBuilderRequirement(config, background_timer.AppComponent.class);
      // A new module and key store helper per build, so separate components share no module state.
      return new DatabaseComponentImpl(new DatabaseModule(), new KeyStoreHelper(), config, passphrase, context, appConfig, file);
    }

    @Override
    public ComponentBuilder setContext(Context context) {
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ComponentBuilder setCrashLogger(LogSink logger) {
      this.appConfig = dagger.internal.Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public ComponentBuilder setDirectory(File directory) {
      this.file = dagger.internal.Preconditions.checkNotNull(directory);
      return this;
    }

    @Override
    public ComponentBuilder setLifecycleComponent(background_timer.AppComponent comp) {
      this.config = dagger.internal.Preconditions.checkNotNull(comp);
      return this;
    }

    @Override
    public ComponentBuilder setDeviceIdentifier(String deviceIdentifier) {
      // The device identifier becomes the passphrase that feeds the key provider.
      this.passphrase = dagger.internal.Preconditions.checkNotNull(deviceIdentifier);
      return this;
    }
  }
}
