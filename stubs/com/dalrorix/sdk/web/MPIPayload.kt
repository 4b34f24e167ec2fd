// Stand-in for the indoor-map web SDK's bridge payload (com.dalrorix.sdk): JSON data, the message id that pairs a
// reply with its command, and an error text when the page failed.
package com.dalrorix.sdk.web

import kotlinx.serialization.Serializable

@Serializable
data class MPIPayload(val data: String? = null, val msgID: String? = null, val error: String? = null)
