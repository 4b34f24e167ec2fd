/*
 * Creates a ScopeBridge for the given scope, which may be null.
 */
package app.clientscript

class ScopeBridgeFactory {
    fun createScopeBridge(scope: String?): ScopeBridge = ScopeBridge(scope)
}
