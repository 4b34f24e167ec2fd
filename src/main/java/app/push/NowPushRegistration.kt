package app.push

/**
 * Device registration calls against a push app; both suspend.
 */
interface NowPushRegistration {
    suspend fun registerDevice(firebaseToken: String, pushAppName: String, authToken: String)
    suspend fun unregisterDevice(firebaseToken: String, pushAppName: String)
}
