/*
 * Contract for showing, hiding and filling the top card view.
 */
package topsheet

import app.databinding2.ItemCardBinding
import navigation.state.NavigationState

interface TopSheetViewBinder {
  fun bind(binding: ItemCardBinding)
  suspend fun hide(state: NavigationState.Hidden): Result<Unit>
  suspend fun bindVisibleState(state: NavigationState.Visible): Result<Unit>
}
