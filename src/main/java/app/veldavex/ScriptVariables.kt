/*
 * Input name substituted into the executor script, plus an optional new value.
 */
package app.veldavex

data class ScriptVariables(val inputName: String, val newValue: Any?)
