/*
 * A ScriptError that also keeps, privately, the input name it concerns.
 */
package app.veldavex

class InputScriptError(debugErrorMessage: String, private val inputName: String) : ScriptError(debugErrorMessage)
