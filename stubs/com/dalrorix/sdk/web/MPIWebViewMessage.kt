// Stand-in for the indoor-map web SDK's bridge message (com.dalrorix.sdk): an event with its decoded payload.
package com.dalrorix.sdk.web

data class MPIWebViewMessage(val event: MPIEvent, val payload: MPIPayload)
