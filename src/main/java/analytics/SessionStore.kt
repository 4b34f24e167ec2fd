package analytics

import com.google.firebase.FirebaseApp

/**
 * Holds the Firebase app registered for push ("push_firebase_app"), apart from the default app.
 */
class SessionStore(val firebaseApp: FirebaseApp)
