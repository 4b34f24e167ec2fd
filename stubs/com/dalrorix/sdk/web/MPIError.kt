// Stand-in for the indoor-map web SDK's errors (com.dalrorix.sdk).
package com.dalrorix.sdk.web

enum class MPIError(val errorMessage: String) {
    DECODE("Could not decode the venue"),
    SHOW_VENUE("Could not show the venue"),
    LOAD_VENUE("Could not load the venue"),
}
