package analytics

import app.auth.AuthorizationTag
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance

/**
 * Holds the Firebase components used for analytics and crash reporting.
 */
public class FirebaseSetup(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebasePerformance: FirebasePerformance,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val defaultFirebaseMamPermission: Boolean
) : AuthorizationTag
