/*
 * Contract for attaching the top card and pushing navigation states.
 */
package topsheet

import app.databinding2.ItemCardBinding
import navigation.state.NavigationState

interface TopSheetViewManager {
  fun bind(binding: ItemCardBinding)
  suspend fun setUiState(state: NavigationState)
}
