/*
 * Holds a device token value together with its header string.
 */
package app.devicetoken

data class DeviceToken(val header: String, val token: String)
