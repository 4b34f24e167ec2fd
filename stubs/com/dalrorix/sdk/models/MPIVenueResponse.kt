// Stand-in for the indoor-map web SDK's venue response (com.dalrorix.sdk, no registry serves it): the venue bundle as JSON text.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIVenueResponse(val data: String)
