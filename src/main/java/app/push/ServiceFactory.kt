/*
 * Creates a CommonPushService around a given push-token registration.
 */
package app.push

interface ServiceFactory {
    fun createService(nowPushRegistration: NowPushRegistration): CommonPushService
}
