// Stand-in for the indoor-map web SDK's blue-dot marker visibility (com.dalrorix.sdk); sent by the map as ordinals.
package com.dalrorix.sdk.models

enum class MPIMarkerState { HIDDEN, GHOST, NORMAL }
