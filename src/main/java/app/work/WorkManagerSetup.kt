/*
 * Builds a WorkManager Configuration that uses the shared CustomWorkerFactory. It then returns a
 * WorkManager, initialising it with that configuration only if getInstance throws
 * IllegalStateException.
 */
package app.work

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import logging.AppLogger
import workers.CustomWorkerFactory

/**
 * Returned by getErrorLogLevel for use as the loggingLevel argument of createConfiguration.
 */
private const val ANDROID_DEFAULT_WORK_MANAGER_ERROR_LOGGING_LEVEL = 6

/**
 * Provides the WorkManager instance, its configuration and its worker factory.
 */
abstract class WorkManagerSetup {
    companion object {
        fun createConfiguration(loggingLevel: Int) = Configuration.Builder()
            .setMinimumLoggingLevel(loggingLevel)
            .setWorkerFactory(getWorkerFactory())
            .build()

        fun getWorkManager(application: Application, configuration: Configuration): WorkManager {
            // if WorkManager has not been initialized yet, initialize it with the given configuration
            return try {
                WorkManager.getInstance(application)
            } catch (ise: IllegalStateException) {
                AppLogger.w(ise, "WorkManager needs to be initialised...")
                // The configuration is applied only on this path, so an instance that already
                // exists keeps its own setup.
                WorkManager.initialize(application, configuration)
                WorkManager.getInstance(application)
            }
        }

        fun getErrorLogLevel(): Int = ANDROID_DEFAULT_WORK_MANAGER_ERROR_LOGGING_LEVEL

        fun getWorkerFactory(): CustomWorkerFactory = CustomWorkerFactory.instance
    }
}
