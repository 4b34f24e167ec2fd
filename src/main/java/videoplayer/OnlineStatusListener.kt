/*
 * Interface with three callbacks: network lost, clear, and online availability.
 */
package videoplayer

interface OnlineStatusListener {
    fun onNetworkLost()
    fun clear()
    fun setOnline(isAvailable : Boolean)
}
