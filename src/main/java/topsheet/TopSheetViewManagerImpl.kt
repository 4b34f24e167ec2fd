/*
 * Routes each NavigationState to the matching TopSheetViewBinder call; the binding must be
 * attached first.
 */
package topsheet

import app.databinding2.ItemCardBinding
import javax.inject.Inject
import navigation.state.NavigationState

class TopSheetViewManagerImpl @Inject constructor(
  private val topSheetViewBinder: TopSheetViewBinder
) : TopSheetViewManager {
  override fun bind(binding: ItemCardBinding) {
    topSheetViewBinder.bind(binding)
  }

  /**
   * With TopSheetViewBinderImpl, calling this before bind throws NullPointerException, because its
   * binding field is still null.
   */
  override suspend fun setUiState(state: NavigationState) {
    // States other than Hidden and Visible change nothing, and the Result returned by the binder
    // is dropped.
    when (state) {
      is NavigationState.Hidden -> topSheetViewBinder.hide(state)
      is NavigationState.Visible -> topSheetViewBinder.bindVisibleState(state)
      else -> {}
    }
  }
}
