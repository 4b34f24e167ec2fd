/*
 * Declares the Firebase dependency graph as nullable accessors for the app, crash logging,
 * Crashlytics, analytics, performance and helpers. A ComponentBuilder collects the application,
 * app identifiers and crash-logger switch before build yields a component. The built component
 * lives in ComponentHolder.globalComponent, which must be assigned before any read.
 */
package app.firebase

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennetec.firebase.FirebaseIdHelper
import app.logging.LogSink
import analytics.FirebaseSetup
import analytics.ForcedLogoutLogger
import analytics.SessionStore
import com.google.firebase.perf.FirebasePerformance

interface FirebaseComponent {
  val firebaseApp: FirebaseApp?
  val crashLoggerProvider: ForcedLogoutLogger?
  val crashLogger: LogSink?
  val crashlytics: FirebaseCrashlytics?
  val analyticsTracker: SessionStore?
  val firebaseAnalytics: FirebaseAnalytics?
  val performance: FirebasePerformance?
  val preferences: FirebaseSetup?
  val firebaseIds: FirebaseIdHelper?

  interface ComponentBuilder {
    fun application(application: Application?): ComponentBuilder
    fun setFirebaseAppIds(firebaseAppIds: FirebaseAppIds?): ComponentBuilder
    fun setDisableCrashLogger(disableCrashLogger: Boolean): ComponentBuilder
    fun build(): FirebaseComponent
  }

  data class FirebaseAppIds(val apiKey: String, val appId: String, val projectId: String)

  companion object ComponentHolder {
    @get:JvmStatic
    lateinit var globalComponent: FirebaseComponent
  }
}
