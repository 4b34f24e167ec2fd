package analytics

import app.auth.AuthorizationTag
import c8.e_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds the Firebase components used for analytics and crash reporting.
 */
public class FirebaseSetup(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebasePerformance: e_2,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val defaultFirebaseMamPermission: Boolean
) : AuthorizationTag
