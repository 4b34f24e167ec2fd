/*
 * Builds an InputValueBridge from the given dependencies, passing each through unchanged, with
 * scriptErrorEvent becoming the bridge's clientScriptErrorType.
 */
package app.clientscript

import app.barcode.sync.ParameterDocumentInputValueRepository
import com.google.gson.Gson
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.ScreenActionTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import io.reactivex.rxjava3.subjects.PublishSubject as EventRelay
import app.veldavex.ScriptError

class InputValueBridgeFactory {

    /**
     * Keeps no state of its own, so one factory can create bridges for any number of documents; a
     * null documentKey gives a bridge whose saveInputValues always fails and whose getValue falls
     * back to "" for unset values.
     */
    fun createInputValueBridge(
        parameterDocumentInputValueRepository: ParameterDocumentInputValueRepository,
        documentKey: DocumentKey?,
        allInputs: List<Input>,
        gson: Gson,
        scriptErrorEvent: EventRelay<ScriptError>,
        analyticsScriptEventsTracker: ScreenActionTracker?
    ): InputValueBridge {
        return InputValueBridge(
            parameterDocumentInputValueRepository = parameterDocumentInputValueRepository,
            documentKey = documentKey,
            allInputs = allInputs,
            gson = gson,
            clientScriptErrorType = scriptErrorEvent,
            analyticsScriptEventsTracker = analyticsScriptEventsTracker
        )
    }
}
