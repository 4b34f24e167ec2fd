// Stand-in for the indoor-map web SDK's camera state (com.dalrorix.sdk): whether the map follows the blue dot.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
enum class MPIState { EXPLORE, FOLLOW }
