/*
 * Builds and configures the Firebase objects the component exposes. One defaultMamPermission flag
 * sets the FirebaseApp's default data-collection switch and the collection switches of
 * Crashlytics, Analytics and Performance, so all start from the same consent state. The crash
 * logger is either a no-op sink or a lazily created CrashLogger. initFirebaseApp creates a second,
 * named FirebaseApp from supplied identifiers, separate from the default app.
 */
package app.firebase

import android.app.Application
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.firebase.FirebaseComponent.FirebaseAppIds
import app.logging.LogSink
import app.logging.NoOpLogSink
import analytics.CrashLogger
import com.google.firebase.perf.FirebasePerformance

internal class FirebaseModule {

  fun getFirebaseApp(
    application: Application,
    defaultMamPermission: Boolean
  ): FirebaseApp? {
    // initializeApp returns null when no default options can be found; that case becomes a
    // RuntimeException instead of a null result.
    val firebaseApp = FirebaseApp.initializeApp(application)
    if (firebaseApp == null) {
      throw RuntimeException("Shouldn't happen")
    }
    firebaseApp.setDataCollectionDefaultEnabled(defaultMamPermission)
    return firebaseApp
  }

  /**
   * When disableCrashLogger is true the lazy provider is never read, so no CrashLogger is created.
   */
  fun provideCrashLogger(
    snCrashLoggerProvider: dagger.Lazy<CrashLogger>,
    disableCrashLogger: Boolean
  ): LogSink =
    if (disableCrashLogger) {
      NoOpLogSink
    } else snCrashLoggerProvider.get()!!

  fun provideCrashlytics(
    firebaseApp: FirebaseApp,
    defaultMamPermission: Boolean
  ): FirebaseCrashlytics {
    val crashlytics = firebaseApp
      .get(FirebaseCrashlytics::class.java)
    crashlytics.setCrashlyticsCollectionEnabled(defaultMamPermission)
    return crashlytics
  }

  fun provideFirebaseAnalytics(
    firebaseApp: FirebaseApp,
    application: Application,
    defaultMamPermission: Boolean
  ): FirebaseAnalytics {
    val instance = FirebaseAnalytics.getInstance(application)
    instance.setAnalyticsCollectionEnabled(defaultMamPermission)
    return instance
  }

  fun providePerformance(
    firebaseApp: FirebaseApp,
    defaultMamPermission: Boolean
  ): FirebasePerformance {
    val instance = firebaseApp.get(FirebasePerformance::class.java)
    instance.setPerformanceCollectionEnabled(defaultMamPermission)
    return instance
  }

  fun initFirebaseApp(
    application: Application,
    firebaseAppIds: FirebaseAppIds
  ): FirebaseApp {
    var appId: String = firebaseAppIds.appId
    var apiKey: String = firebaseAppIds.apiKey
    var projectId: String = firebaseAppIds.projectId
    if (!TextUtils.isEmpty(appId)
      && !TextUtils.isEmpty(apiKey)
      && !TextUtils.isEmpty(projectId)
    ) {
      // no-op
    } else {
      // If any identifier is empty, all three become "invalid", so the options builder still gets
      // non-empty values; an empty projectId also replaces a valid appId and apiKey.
      appId = "invalid"
      apiKey = "invalid"
      projectId = "invalid"
    }
    val builder = FirebaseOptions.Builder()
      .setApplicationId(appId)
      .setApiKey(apiKey)
      .setProjectId(projectId)



    // The fixed name keeps this app apart from the default one; initializing the same name twice
    // throws IllegalStateException.
    return FirebaseApp.initializeApp(
      application,
      builder.build(),
      "push_firebase_app"
    )
  }

  companion object

}
