/*
 * Supplies three bindings: the Application as Context, a Handler on the main looper, and an
 * AuthorizationMarker.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Looper
import app.auth.AuthorizationMarker

class AppModule {
    fun context(application: Application): Context = application

    fun handler(): android.os.Handler = android.os.Handler(Looper.getMainLooper())

    fun authorizationMarker(): AuthorizationMarker = object : AuthorizationMarker {}
}
