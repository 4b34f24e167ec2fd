package app.core2

import app.trace.metadata.AttributeKey

/**
 * Starts and stops named performance traces. A trace is an API trace unless told otherwise, and it
 * also shows in the debug drawer by default.
 */
interface TrackingEvents {
    fun trackStart(
        name: String,
        attributes: Map<AttributeKey, String> = emptyMap(),
        isApi: Boolean = true,
        isVisibleForDebugDrawer: Boolean = true
    )

    fun trackStop(name: String, isApi: Boolean = true, isVisibleForDebugDrawer: Boolean = true)
}
