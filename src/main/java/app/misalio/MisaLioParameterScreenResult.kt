/*
 * Groups the full document with an optional async batch request, client script entities and batch
 * delay. Every field except the document defaults to null.
 */
package app.misalio

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import app.veldavex.ClientScriptEntity

data class MisaLioParameterScreenResult(
    val fullDocumentNetworkModel: FullDocumentNetworkModel,
    val asyncBatchRequest: JsonElement? = null,
    val clientsScriptEntities :List<ClientScriptEntity>? = null,
    val batchDelay :Long? = null
)
