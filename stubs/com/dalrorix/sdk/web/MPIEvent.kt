// Stand-in for the indoor-map web SDK's bridge event type (com.dalrorix.sdk): an event is known by its name on the JS bridge.
package com.dalrorix.sdk.web

interface MPIEvent {
    val eventName: String
}
