// Stand-in for the indoor-map web SDK's JavaScript interface (com.dalrorix.sdk): the page calls handleEvent.
package com.dalrorix.sdk.web

interface MPIWebInterface {
    fun handleEvent(eventName: String, payload: String)
}
