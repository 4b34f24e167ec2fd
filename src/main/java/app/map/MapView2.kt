/*
 * Supplies a MapController and attribution strings through callbacks, and exposes its View.
 */
package app.map

import android.view.View

interface MapView2 {

    fun getMapAsync(callback: ((MapController) -> Unit)?, attributionCallback: ((List<String>) -> Unit)?)

    fun isDestroyed(): Boolean

    fun getView(): View
}
