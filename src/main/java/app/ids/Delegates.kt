package app.ids

/**
 * App-side callbacks the network layer reports to; onNetworkTokenError is called after the server
 * rejected the device network token and the cached token state was cleared.
 */
interface Delegates {
    fun onNetworkTokenError()
}
