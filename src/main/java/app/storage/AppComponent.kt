/*
 * Describes the process-wide container of storage services. It is assembled through its Builder
 * from a context, device identifier, lifecycle component, crash logger and directory.
 */
package app.storage

import android.content.Context
import app.logging.LogSink
import java.io.File

interface AppComponent {
    val roomDatabaseProvider: RoomDatabaseProvider

    val keystoreKeyProvider: KeystoreKeyProvider

    val sharedPreferencesProvider: SharedPreferencesProvider

    val sqlStorage: SqlStorage

    val fileVault: FileVault2

    val environmentStatusHolder: EnvironmentStatusHolder

    interface Builder {
        fun setContext(context: Context): Builder
        fun setDeviceIdentifier(deviceIdentifier: String): Builder
        /**
         * Takes the AppComponent from the background_timer package, which is a different type from
         * this one.
         */
        fun setLifecycleComponent(lifecycleComponent: background_timer.AppComponent): Builder
        fun setCrashLogger(crashLogger: LogSink): Builder
        fun setDirectory(directory: File): Builder
        fun build(): AppComponent
    }

    companion object {
        /**
         * Must be assigned before getInstance is called; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalComponent: AppComponent

        @JvmStatic
        fun getInstance(): AppComponent {
            return globalComponent
        }
    }
}
