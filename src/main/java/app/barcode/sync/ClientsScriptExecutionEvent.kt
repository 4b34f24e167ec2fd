package app.barcode.sync

import app.misalio.UiRuleEvent
import app.veldavex.ScriptVariables

/**
 * A request to run the input form's client scripts for [uiRuleEvent]: the form's load, or the
 * change of [scriptVariables]' input to its new value. NegatedPredicate lets it through only
 * while the app is online.
 */
class ClientsScriptExecutionEvent(val uiRuleEvent: UiRuleEvent, val scriptVariables: ScriptVariables)
