/*
 * Stores empty-state models by id and maps location ids to those ids, so a location's empty state
 * takes two lookups.
 */
package app.barcode.sync

import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel

class EmptyStateCache(
) {

    private val emptyStates: MutableMap<String, EmptyStateModel> = LinkedHashMap()
    private val locationToEmptyStateId: MutableMap<String, String> = LinkedHashMap()

    fun getEmptyState(locationId: String): EmptyStateModel? {
        val emptyId = locationToEmptyStateId[locationId]
        // A location mapped to an invalid state's id gets null, since only valid states are kept
        // in emptyStates.
        return if (emptyId != null) emptyStates[emptyId] else null
    }

    fun addEmptyState(emptyState: EmptyStateModel) {
        // Only valid empty states are stored, but every location is mapped to the id
        if (emptyState.isValid) {
            this.emptyStates[emptyState.id] = emptyState
        }
        // A later state naming the same location overwrites the earlier mapping; null locationIds
        // adds none.
        emptyState.locationIds?.forEach {
            this.locationToEmptyStateId[it] = emptyState.id
        }
    }

    fun addEmptyStates(emptyStateList: List<EmptyStateModel>) {
        emptyStateList.forEach {
            this.addEmptyState(it)
        }
    }
}
