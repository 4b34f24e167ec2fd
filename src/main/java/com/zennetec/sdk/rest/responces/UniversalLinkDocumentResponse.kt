package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * The document a universal link opens, with the context it is opened in (null when none).
 */
data class UniversalLinkDocumentResponse(
    @SerializedName("Context")
    val context: JsonElement? = null,
    @SerializedName("Document")
    val fullDocumentNetworkModel: FullDocumentNetworkModel
)
