package bottomsheet

import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding2.ContentCardBinding
import indoormap.fentelin.presentation.FentelinState
import kotlinx.coroutines.flow.Flow
import ui.bottomsheet.BottomSheetState

/**
 * Owns the bottom sheet view: emits button events, drives sheet position and renders fentelin
 * state.
 */
interface BottomSheetViewManager {
    val events: Flow<BottomSheetEvent>

    /**
     * Must be called before the other methods; until then state changes have no view to act on.
     */
    fun attach(coroutineScope: LifecycleCoroutineScope, binding: ContentCardBinding)
    fun setBottomSheetState(state: BottomSheetState)

    suspend fun handleUiState(
            state: FentelinState,
            bottomSheetState: BottomSheetState,
    )
}
