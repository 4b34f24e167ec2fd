/*
 * Contract for turning navigation state into a top sheet description.
 */
package app.accessibility2

import navigation.state.NavigationState

interface TopSheetDescriptionMapper {
    fun createDescription(topSheetUiState: NavigationState): Result<TopSheetContentDescription>
}
