package bottomsheetfactory

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import ui.bottomsheet.BottomSheetController
import ui.bottomsheet.BottomSheetFactory
import ui.bottomsheet.BottomSheetState

/**
 * Drives the sheet through the BottomSheetBehavior of its view, which must sit in a
 * CoordinatorLayout with that behavior.
 */
class BottomSheetFactoryImpl : BottomSheetFactory {
    override fun create(view: View): BottomSheetController =
        BehaviorBottomSheetController(BottomSheetBehavior.from(view))
}

private class BehaviorBottomSheetController(
    private val behavior: BottomSheetBehavior<View>
) : BottomSheetController {

    override val state: Flow<BottomSheetState> = callbackFlow {
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                BottomSheetState.fromBehaviorState(newState)?.let { trySend(it) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }
        behavior.addBottomSheetCallback(callback)
        awaitClose { behavior.removeBottomSheetCallback(callback) }
    }

    override fun setHideable(isHideable: Boolean) {
        behavior.isHideable = isHideable
    }

    override fun collapse() = setState(BottomSheetState.Collapsed)

    override fun expand() = setState(BottomSheetState.Expanded)

    override fun setPeekHeight(peekHeight: Int) {
        behavior.peekHeight = peekHeight
    }

    override fun setState(state: BottomSheetState) {
        // Dragging and settling are passing states that only the user's touch or the behavior
        // itself enters; BottomSheetBehavior refuses them as targets.
        if (state != BottomSheetState.Dragging && state != BottomSheetState.Settling) {
            behavior.state = state.behaviorState
        }
    }
}
