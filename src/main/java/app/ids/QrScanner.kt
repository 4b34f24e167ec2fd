package app.ids

import app.device.DeviceInfo

/**
 * A scanner also has to provide the tracing calls from FirebaseTracing and the network-token error
 * callback from Delegates (the network layer reports a rejected device token to it).
 */
interface QrScanner: FirebaseTracing, Delegates
{
    fun start()
    fun getResult(): DeviceInfo
    fun getMessage(): String
}
