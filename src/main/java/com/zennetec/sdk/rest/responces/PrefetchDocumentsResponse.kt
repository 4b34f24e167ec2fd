/*
 * Gson maps a JSON object's PrefetchDocuments and PrefetchDocumentRedirections arrays onto two
 * nullable lists, and either list is null when its key is absent.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.general.Redirection

data class PrefetchDocumentsResponse(
    @SerializedName("PrefetchDocuments") val prefetchDocuments: List<FullDocumentNetworkModel>?,
    @SerializedName("PrefetchDocumentRedirections") val prefetchDocumentRedirections: List<Redirection>?
)
