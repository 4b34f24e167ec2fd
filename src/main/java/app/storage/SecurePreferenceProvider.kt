/*
 * Hands out SharedPreferences views backed by one Room preference database, each view scoped to a
 * namespace string. URL-scoped views prefix the name with the URL and a separator. Environment
 * views take that URL from the latest value of the environments subject.
 */
package app.storage

import android.content.SharedPreferences
import app.logging.LogSink
import com.zennetec.storage.PreferenceDatabase
import com.zennetec.storage.UndefinedEnvironmentException
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Preferences kept in the encrypted preference database. Each preference name is a namespace;
 * environment preferences are namespaced by the active environment's URL as well.
 */
class SecurePreferenceProvider(
    private val databaseProvider: RoomDatabaseProvider,
    private val environments: BehaviorSubject<Environment>,
    private val logger: LogSink
) : SharedPreferencesProvider {

    /**
     * The database is built on first use, so it is not opened until some preference is requested.
     * Every store handed out shares this one DAO.
     */
    private val preferenceDao: PreferenceDao by lazy {
        databaseProvider.buildDatabase(PreferenceDatabase::class.java, DATABASE_NAME).preferenceDao()
    }

    override fun getPreferences(name: String): SharedPreferences = PreferenceStore(preferenceDao, name)

    /**
     * For example, URL "u" and name "auth" give the namespace "u#auth".
     */
    override fun getPreferencesForUrl(name: String, environmentUrl: String): SharedPreferences =
        PreferenceStore(preferenceDao, "$environmentUrl$URL_SEPARATOR$name")

    @Throws(UndefinedEnvironmentException::class)
    override fun getEnvironmentPreferences(name: String): SharedPreferences {
        // Only a SelectedEnvironment counts. With no value yet, or any other Environment type, the
        // call logs and throws; it never falls back to an unscoped store.
        val environment = environments.value as? Environment.SelectedEnvironment
        if (environment == null) {
            logger.log("No active environment for the preferences '$name'")
            throw UndefinedEnvironmentException("No active environment for the preferences '$name'")
        }
        return getPreferencesForUrl(name, environment.url)
    }

    private companion object {
        const val DATABASE_NAME = "PreferenceDB"
        const val URL_SEPARATOR = "#"
    }
}
