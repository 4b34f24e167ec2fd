/*
 * Dagger module that supplies the storage objects as singletons: it binds concrete classes to the
 * interfaces callers ask for, and hands out Base64 encoders, vault directories and cursor
 * factories. Database setup runs as a chain: KeystoreKeyProvider.deriveKeyHash gives the
 * @DatabaseKey string. Its UTF-8 bytes and the license hook go into one SupportOpenHelperFactory.
 * RoomDatabaseProvider attaches that factory to each Room builder, so UtilityDatabase is opened
 * through SQLCipher. Qualifier annotations tell apart values of the same type, such as the two
 * encoders and the two directories.
 */
package app.storage

import android.database.Cursor
import android.util.Base64
import com.zennetec.storage.UtilityDatabase
import dagger.Module
import dagger.Provides
import java.io.File
import javax.crypto.SecretKeyFactory
import javax.inject.Singleton
import logging.AppLogger
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteCursor
import net.zetetic.database.sqlcipher.SQLiteCursorDriver
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteQuery
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Storage objects: the encrypted databases, the file vault and the preference stores.
 */
@Module
internal class DatabaseModule {

    /**
     * Callers asking for FileVault2 get the same FileVault instance, because of singleton scope.
     */
    @Singleton
    @Provides
    fun provideFileVault(sqlCipherFileVault: FileVault): FileVault2 = sqlCipherFileVault

    @Singleton
    @Provides
    fun providePreferenceProvider(securePreferenceProvider: SecurePreferenceProvider): SharedPreferencesProvider = securePreferenceProvider

    /**
     * Exposes the holder's own subject rather than a copy, so a new subscriber at once receives
     * the last Environment pushed into it.
     */
    @Singleton
    @Provides
    fun provideEnvironmentProvider(activeEnvironmentStatus: EnvironmentStatusHolder): io.reactivex.rxjava3.subjects.BehaviorSubject<Environment> = activeEnvironmentStatus.statusSubject

    @Singleton
    @Provides
    @EnvironmentMobileUUIDEncoder
    fun provideBase64Encoder(): KeystoreKeyProvider.Base64Encoder = object : KeystoreKeyProvider.Base64Encoder {
        override fun encode(byteArray: ByteArray): String {
            // DEFAULT wraps output into lines and ends it with a newline, so the result can
            // contain line breaks.
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }

    @Singleton
    @Provides
    @DynatraceClientIDEncoder
    fun provideUrlSafeBase64Encoder(): KeystoreKeyProvider.Base64Encoder = object : KeystoreKeyProvider.Base64Encoder {
        override fun encode(byteArray: ByteArray): String {
            // NO_WRAP keeps the text on one line, and URL_SAFE uses '-' and '_' in place of '+'
            // and '/'. Padding is kept, so 32 bytes become 44 characters ending in one '='.
            return Base64.encodeToString(byteArray, Base64.NO_WRAP or Base64.URL_SAFE)
        }
    }

    @Singleton
    @Provides
    @DatabaseKey
    fun provideDatabaseKey(secureDBKeyUtil: KeystoreKeyProvider): String {
        // The resulting string is the database passphrase later turned into bytes in
        // createOpenHelperFactory.
        return secureDBKeyUtil.deriveKeyHash()
    }

    /**
     * Registers the SQLCipher license key on each opened connection.
     */
    @Singleton
    @Provides
    @CipherLicenseHook
    fun provideLicenseHook(@LicenseConfig licenseKey: String): SQLiteDatabaseHook {
        return object : SQLiteDatabaseHook {
            /**
             * preKey runs before the connection is keyed; with a null connection the safe calls
             * skip both statements.
             */
            override fun preKey(sqLiteDatabase: SQLiteConnection?) {
                // Single key derivation iteration
                sqLiteDatabase?.execute("PRAGMA kdf_iter = 1;", emptyArray(), null)
                // The license string is passed as a bound argument here.
                sqLiteDatabase?.executeForString("select sqlcipher_vle_key(?, null, null, 1);", arrayOf(licenseKey), null)
            }

            override fun postKey(sqLiteDatabase: SQLiteConnection?) {
                sqLiteDatabase?.executeForString("PRAGMA cipher_license = '%s';".format(licenseKey), emptyArray(), null)
            }
        }
    }

    @Singleton
    @Provides
    fun provideSqlCipherEncryptor(sqlCipherEncryptor: SqlCipherEncryptor): FileEncryptor = sqlCipherEncryptor

    /**
     * mkdirs also creates missing parents, and its Boolean result is discarded, so an existing
     * directory is fine and a failed creation is not reported.
     */
    @Singleton
    @Provides
    @FileVaultDir
    fun provideFileVaultDir(filesDir: File?) = File(filesDir, "FileVault").apply { mkdirs() }

    @Singleton
    @Provides
    @CacheTmpDir
    fun provideTmpDir(@FileVaultDir baseDir: File?) = File(baseDir, "tmp").apply { mkdirs() }

    /**
     * Every cursor handed to the factory is wrapped in a new JsonCursor via wrapCursor.
     */
    @Singleton
    @Provides
    @DatabaseRowMapper
    fun provideRowMapper(): JsonCursorFactory = object : JsonCursorFactory { override fun createJsonCursor(cursor: Cursor) = wrapCursor(cursor) }

    /**
     * The lambda passes database, driver, edit table and query straight to createCursor in that
     * order.
     */
    @Singleton
    @Provides
    @DatabaseCursorFactory
    fun provideCursorFactory(): SQLiteDatabase.CursorFactory = SQLiteDatabase.CursorFactory { db, masterQuery, editTable, query -> createCursor(db, masterQuery, editTable, query) }

    private fun wrapCursor(cursor: Cursor): JsonCursor = JsonCursor(cursor)

    /**
     * Supplies the value the license hook sends to SQLCipher on each connection.
     */
    @Singleton
    @Provides
    @LicenseConfig
    fun getLicenseConfig(): String = "OmNpZDp6ZKMnD70pDVxhJWTdnvZwJ6Ozn9zkB99nEkKlMYVsm5KcLtU6Yzo6QhZ9aQkqHOwlVWEixvg6KAUfmN4sKsZ2jV7qDly4FCK1Z4HsCNC8T2UxQNB8LHC0NfEkWLKxTZV6SSP8GTaeJ0H2AdYj"

    @Singleton
    @Provides
    @NativeInitializer
    fun provideInitializer(sqlCipherInitializer: SqlCipherLibraryLoader): NativeLibraryLoader = sqlCipherInitializer

    @Provides
    @Singleton
    fun provideKeyFactory(): SecretKeyFactory {
        // Keys come from the Android Keystore provider; getInstance throws if that provider or
        // algorithm is unavailable.
        return SecretKeyFactory.getInstance("HmacSHA256", "AndroidKeyStore")
    }

    @Provides
    @Singleton
    fun createOpenHelperFactory(@DatabaseKey databaseKey: String, @CipherLicenseHook sqlCipherLicenseHook: SQLiteDatabaseHook?): SupportOpenHelperFactory {
        // The passphrase is the key string encoded as UTF-8, so the same string always yields the
        // same key bytes.
        return SupportOpenHelperFactory(databaseKey.toByteArray(Charsets.UTF_8), sqlCipherLicenseHook, false)
    }

    @Singleton
    @Provides
    @UtilityRoomDB
    fun provideUtilityDatabase(baseRoomBuilder: RoomDatabaseProvider): UtilityDatabase {
        // No migrations are passed. Through RoomDatabaseProvider, a SQLiteException on first open
        // deletes the "UtilityDB" file and builds it again.
        val builder = baseRoomBuilder.buildDatabase(UtilityDatabase::class.java, "UtilityDB")
        return builder
    }

    /**
     * Only logs integrity, lock and read-only state; it does not change or delete the database.
     */
    @Provides
    @Singleton
    fun provideErrorHandler(): DatabaseErrorHandler = DatabaseErrorHandler { database ->
        AppLogger.debug("Database error detected: isDatabaseIntegrityOk=${database.isDatabaseIntegrityOk}, isDbLockedByCurrentThread=${database.isDbLockedByCurrentThread}, isReadOnly=${database.isReadOnly}")
    }

    companion object {
        /**
         * Builds a plain SQLiteCursor, passing the edit table through unchanged, even when it is
         * null.
         */
        private fun createCursor(
            sqLiteDatabase: SQLiteDatabase,
            sqLiteCursorDriver: SQLiteCursorDriver,
            table: String?,
            sqLiteQuery: SQLiteQuery
        ): Cursor {
            return SQLiteCursor(sqLiteDatabase, sqLiteCursorDriver, table, sqLiteQuery)
        }
    }
}
