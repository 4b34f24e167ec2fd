package app.di2

import app.core2.ServiceNowManager
import app.storage.SqlStorage

/**
 * Module that provides the [SqlStorage] held by the [ServiceNowManager].
 */
class SessionModule {
    /**
     * Provides the [SqlStorage] instance of the given [ServiceNowManager].
     *
     * @param serviceNow The manager of the application's core ServiceNow services.
     * @return The [SqlStorage] instance.
     */
    fun provideSettingsStore(serviceNow: ServiceNowManager): SqlStorage {
        // This returns the manager's own storage and does not create a new one.
        return serviceNow.taskComponent
    }
}
