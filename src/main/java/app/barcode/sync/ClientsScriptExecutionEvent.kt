package app.barcode.sync

/**
 * A request to run the input form's client scripts; NegatedPredicate lets it through only while
 * the app is online. It carries nothing: the scripts read the form's current state when they run.
 */
class ClientsScriptExecutionEvent
