/*
 * ScriptError carrying only the message; executeScript emits it for non-"1" results.
 */
package app.veldavex

class ScriptDebugError(debugErrorMessage: String) : ScriptError(debugErrorMessage)
