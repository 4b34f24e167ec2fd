/*
 * Contract for starting and stopping named traces; trackStart may attach attributes, and both
 * calls default to API traces hidden from the debug drawer.
 */
package app.core2

import app.trace.metadata.AttributeKey

interface FirebaseTracer {
    fun trackStop(name: String, isApi: Boolean = true, isVisibleForDebugDrawer: Boolean = false)
    fun trackStart(
        name: String,
        attributes: Map<AttributeKey, String> = emptyMap(),
        isApi: Boolean = true,
        isVisibleForDebugDrawer: Boolean = false
    )
}
