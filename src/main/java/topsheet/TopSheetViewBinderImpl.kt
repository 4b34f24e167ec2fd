package topsheet

import android.view.View
import app.databinding2.ItemCardBinding
import app.theme2.ThemeApplier
import javax.inject.Inject
import navigation.state.NavigationState
import ui.map.unitSuccess

/**
 * Handler for updating UI elements in ItemCardBinding based on the current [NavigationState].
 *
 * Handles both the visible state and the hidden state of the top card view.
 */
class TopSheetViewBinderImpl @Inject constructor(
  private val topSheetThemingManager: ThemeApplier
) : TopSheetViewBinder {

  /**
   * Null until bind is called; the binder keeps only the most recent binding.
   */
  private var binding: ItemCardBinding? = null

  private fun getBinding(): ItemCardBinding {
    // Throws NullPointerException if hide or bindVisibleState runs before bind.
    return binding!!
  }

  override fun bind(binding: ItemCardBinding) {
    this.binding = binding
  }

  /**
   * Updates the UI to reflect the hidden state.
   *
   * @param state The [NavigationState.Hidden] state.
   */
  override suspend fun hide(state: NavigationState.Hidden): Result<Unit> {
    getBinding().root.visibility = View.GONE
    return Result.unitSuccess()
  }

  /**
   * Updates the UI to reflect the visible state with navigation data.
   *
   * Sets the icon and texts from the first navigation step, then applies theming.
   *
   * @param state The [NavigationState.Visible] containing the current navigation data.
   */
  override suspend fun bindVisibleState(state: NavigationState.Visible): Result<Unit> {
    getBinding().root.visibility = View.VISIBLE
    // With no steps, the icon and texts keep whatever they showed before; only visibility and
    // theming change.
    state.navigationDataUiModel.directionUiModels.getOrNull(0)?.let { navigationData ->
      getBinding().iconImage.setImageBitmap(navigationData.stepIcon)
      getBinding().titleText.text = navigationData.instruction
      getBinding().subtitleText.text = navigationData.floorName
    }
    // Theming runs last so it applies to the freshly set content.
    topSheetThemingManager.apply(getBinding())
    return Result.unitSuccess()
  }
}
