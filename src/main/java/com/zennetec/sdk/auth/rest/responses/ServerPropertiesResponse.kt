package com.zennetec.sdk.auth.rest.responses

import com.zennetec.sdk.properties.ServerProperties

/**
 * Answer of the server-properties request; the properties are absent when the server sends none.
 */
data class ServerPropertiesResponse(val serverProperties: ServerProperties? = null)
