/*
 * Declares suspending calls that register or deregister a Firebase push token.
 */
package app.push

interface NowPushRegistration {
    suspend fun deregisterPushToken(firebaseToken: String, pushAppName: String, authToken: String?)
    suspend fun registerPushToken(firebaseToken: String, pushAppName: String)
}
