/*
 * Sealed base, so every script error subclass lives in this module.
 */
package app.veldavex

sealed class ScriptError(val debugErrorMessage: String)
