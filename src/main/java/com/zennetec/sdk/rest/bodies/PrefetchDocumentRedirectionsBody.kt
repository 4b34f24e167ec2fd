/*
 * Gson request body wrapping a list of Redirection values under the key
 * PrefetchDocumentRedirections.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.general.Redirection

data class PrefetchDocumentRedirectionsBody(
    @SerializedName("PrefetchDocumentRedirections") val prefetchDocumentRedirections: List<Redirection>,
)
