/*
 * Tracks networks with internet capability through a ConnectivityManager callback. It publishes
 * the latest available network, or null once all are lost, together with debounced online and
 * offline flags as LiveData. Each availability event, and each loss of the last network, cancels
 * any pending Timer task and schedules a new one 3 seconds later. Only the last change within that
 * window updates the flags. Separate methods query the active network directly for metering,
 * internet capability and Wi-Fi.
 */
package app.upload2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData
import app.livedata.BooleanLiveData
import java.util.Timer
import java.util.TimerTask

class NetworkMonitor(private val connectivityManager: ConnectivityManager) {

    val networkLiveData = MutableLiveData<Network>()

    val offlineState = BooleanLiveData()
    val onlineState = BooleanLiveData()

    companion object {
        const val CAPACITY = 8
    }

    private var timer = Timer()

    /**
     * Holds the networks reported available and not yet lost. For example, with Wi-Fi and cellular
     * both up, losing Wi-Fi leaves cellular here, so no offline task is scheduled and no null is
     * posted.
     */
    private val activeNetworks: MutableSet<Network> = LinkedHashSet()
    private val networkCallback = NetworkCallback()

    init {
        // Register a callback that is notified when networks with internet capability become available or are lost
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), networkCallback
        )
    }

    fun isNetworkMetered(): Boolean {
        return connectivityManager.isActiveNetworkMetered
    }

    /**
     * When no network is active, getNetworkCapabilities returns null and this method returns
     * false.
     */
    fun hasInternet(): Boolean {
        val activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        activeNetworkCapabilities?.let {
            return it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        return false
    }

    fun isWifiConnected(): Boolean {
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        activeNetwork?.let {
            // Both checks must pass, so a Wi-Fi network without internet capability gives false.
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {

                return true
            }
        }

        return false
    }


    private inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        private fun resetTimer() {
            // A cancelled Timer rejects new tasks, so a fresh Timer replaces it before anything is
            // scheduled.
            timer.cancel()
            timer = Timer()
        }

        private fun scheduleTimerTask(timerTask: TimerTask) {
            timer.schedule(timerTask, 3000L)
        }

        private fun postNetwork(network: Network?) {
            networkLiveData.postValue(network)
        }

        override fun onAvailable(network: Network) {

            activeNetworks.add(network)

            // Trace: onAvailable at 0 s schedules the online task for 3 s. If onLost empties the
            // set at 1 s, the timer is reset, the online task never runs and the offline task runs
            // at 4 s.
            resetTimer()
            scheduleTimerTask(OnlineTimerTask(this@NetworkMonitor))
            postNetwork(network)
        }

        override fun onLost(network: Network) {

            activeNetworks.remove(network)

            // Losing one of several networks changes neither the timer nor the LiveData.
            if (activeNetworks.isEmpty()) {
                resetTimer()
                scheduleTimerTask(OfflineTimerTask(this@NetworkMonitor))

                // Send a null value once every network is lost
                postNetwork(null)
            }
        }

        inner class OnlineTimerTask(private val networkMonitor: NetworkMonitor) : TimerTask() {

            override fun run() {
                // Runs on the Timer thread, hence postValue. Each flag is posted only when isTrue
                // shows it holds the other value.
                if (networkMonitor.offlineState.isTrue()) {
                    networkMonitor.offlineState.postValue(false)
                }

                if (networkMonitor.onlineState.isTrue().not()) {
                    networkMonitor.onlineState.postValue(true)
                }
            }
        }

        inner class OfflineTimerTask(private val networkMonitor: NetworkMonitor) : TimerTask() {

            override fun run() {
                if (networkMonitor.offlineState.isTrue().not()) {
                    networkMonitor.offlineState.postValue(true)
                }

                if (networkMonitor.onlineState.isTrue()) {
                    networkMonitor.onlineState.postValue(false)
                }
            }
        }
    }
}
