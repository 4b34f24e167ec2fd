/*
 * Declares a single callback that receives a Sources value.
 */
package app.search3

import com.zennetec.sdk.rest.models.sgv.Sources

interface SourcesCallback {
    fun onSourcesReceived(sources: Sources)
}
