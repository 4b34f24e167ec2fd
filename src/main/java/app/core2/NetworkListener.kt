/*
 * Callback contract for connectivity changes; the disconnect callback also receives the current
 * activity along with the Timer.
 */
package app.core2

import androidx.appcompat.app.AppCompatActivity
import java.util.Timer

interface NetworkListener {
    fun onNetworkConnected(timer:Timer)
    fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity)
}
