// Stand-in for Android Upload Service's UploadServiceConfig: holds the app context, default notification channel and the OkHttp client the uploads use; only the members this app calls.
package net.gotev.uploadservice

import android.content.Context
import okhttp3.OkHttpClient

object UploadServiceConfig {
    @JvmStatic
    var defaultNotificationChannel: String? = null
        private set

    @JvmStatic
    var isDebug: Boolean = false
        private set

    @JvmStatic
    var httpClient: OkHttpClient = OkHttpClient()

    internal var context: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context.applicationContext
        this.defaultNotificationChannel = defaultNotificationChannel
        this.isDebug = debug
    }
}
