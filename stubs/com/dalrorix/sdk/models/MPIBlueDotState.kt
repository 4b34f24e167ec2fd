// Stand-in for the indoor-map web SDK's blue-dot states (com.dalrorix.sdk); sent by the map as ordinals.
package com.dalrorix.sdk.models

enum class MPIBlueDotState { NOT_LISTENING, LISTENING, HAS_POSITION, HAS_INDOOR_POSITION, LOCATION_UNCERTAIN }
