// Stand-in for the indoor-map web SDK's request header (com.dalrorix.sdk): one name/value pair sent with venue requests.
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIHeader(val name: String, val value: String)
