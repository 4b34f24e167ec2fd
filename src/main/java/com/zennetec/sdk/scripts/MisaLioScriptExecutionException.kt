/*
 * An exception that wraps a script result error, using its message, and can carry a full document
 * to update.
 */
package com.zennetec.sdk.scripts

import app.documents.MisaLioScriptResultError
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

internal data class MisaLioScriptExecutionException @JvmOverloads constructor(val scriptResultError: MisaLioScriptResultError?, val dataToUpdate: FullDocumentNetworkModel? = null) :
    ScriptExecutionException(scriptResultError?.message)
