/*
 * Throwable errors for fentelin: an unknown case and one holding floors.
 */
package indoormap.fentelin.error

import app.floors.FloorItem

sealed class FentelinError : Throwable() {
        object Unknown : FentelinError()
        data class NoAvailablePointOfInterests(val floors: List<FloorItem>) : FentelinError()
    }
