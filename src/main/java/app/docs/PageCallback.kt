/*
 * Declares one callback that passes a refresh-enabled flag to its implementer.
 */
package app.docs

interface PageCallback {
    fun setRefreshEnabled(isEnabled: Boolean)
}
