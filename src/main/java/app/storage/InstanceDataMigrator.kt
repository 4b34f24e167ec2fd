/*
 * Moves one namespace's preferences from the default store into the store for a given environment
 * URL, and returns the latter. The MigrationSource supplies both DAOs and opens the
 * SharedPreferences for each. The migrator itself only copies the entries and then empties the
 * default side.
 */
package app.storage

import android.content.SharedPreferences

class InstanceDataMigrator(private val preferenceProvider: MigrationSource) {

    fun migrateInstanceData(nameSpace: String, environmentUrl: String?): SharedPreferences {
        timber.log.Timber.Forest.tag("InstanceDataMigration")
            .d("Namespace: $nameSpace, Instance state: ${preferenceProvider.instanceState}")
        val defaultPreferences =
            preferenceProvider.getDefaultDao()
                .let { preferenceProvider.getPreferences(it, nameSpace) }
        val newPreferences =
            preferenceProvider.getDaoForUrl(environmentUrl)
                .let { preferenceProvider.getPreferences(it, nameSpace) }
        val defaultValues = defaultPreferences.all
        // Once the default side has been cleared, later calls copy nothing and just return the
        // URL-specific preferences.
        if (defaultValues.isNotEmpty()) {
            val editor = newPreferences.edit()
            for ((key, value) in defaultPreferences.all) {
                timber.log.Timber.Forest.tag("InstanceDataMigration")
                    .d("Migrating Name space $nameSpace.... key: $key value: $value")

                // Values of any other type have no branch and are dropped. Keys already present in
                // the target store are overwritten by the default value.
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    is Set<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        editor.putStringSet(key, value as MutableSet<String>)
                    }
                }
            }
            editor.apply()
            // The default store is cleared only after the target edits are queued; both use the
            // asynchronous apply.
            defaultPreferences.edit().clear().apply()
        }

        return newPreferences
    }

    interface MigrationSource {
        fun getDaoForUrl(environmentUrl: String?): PreferenceDao
        fun getDefaultDao(): PreferenceDao
        fun getPreferences(preferenceDao: PreferenceDao, nameSpace: String): SharedPreferences
        val instanceState: Environment

    }
}
