/*
 * Declares a small graph exposing an AuthorizationMarker and an AccessDeniedWiper, built from the
 * application and a RemoteLogoutLogger.
 */
package app.di

import android.app.Application
import app.account.AccessDeniedWiper
import app.auth.AuthorizationMarker
import app.logging.RemoteLogoutLogger

interface AppComponent2 {
    val graph: AuthorizationMarker
    val dataComponent: AccessDeniedWiper

    interface Builder {
        fun create(
            application: Application,
            remoteLogger: RemoteLogoutLogger
        ): AppComponent2
    }

    companion object {
        /**
         * Set early in AppInitializer.init, because later graphs read it.
         */
        lateinit var globalComponent: AppComponent2
    }
}
