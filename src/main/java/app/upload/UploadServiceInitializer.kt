/*
 * Configures the gotev upload-service library for the app and returns an observer that passes
 * upload request events to the given UploadObserver.
 */
package app.upload

import android.app.Application
import app.core2.StringIds
import app.upload2.UploadObserver
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.observer.request.GlobalRequestObserver

interface UploadServiceInitializer {
    companion object {
        fun createRequestObserver(application: Application, globalUploadObserver: UploadObserver): GlobalRequestObserver {
            val string = application.getString(StringIds.uploadNotificationChannel)

            // Global config must be set before the observer is built; the channel id comes from
            // app strings, and false turns off debug mode.
            UploadServiceConfig.initialize(application, string, false)
            return GlobalRequestObserver(application, globalUploadObserver)
        }
    }
}
