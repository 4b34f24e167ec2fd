/*
 * Lifecycle states that ClientScriptRunner publishes through its readiness subject.
 */
package app.veldavex

enum class ClientScriptState {
    READY,
    PREPARING,
    ERROR
}
