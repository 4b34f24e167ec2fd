package app.ids

import app.device.DeviceInfo

/**
 * A scanner also has to provide the tracing calls from FirebaseTracing.
 */
interface QrScanner: FirebaseTracing
{
    fun start()
    fun getResult(): DeviceInfo
    fun getMessage(): String
}
