package ui.bottomsheet

import kotlinx.coroutines.flow.Flow

/**
 * Moves one bottom sheet and reports the positions it takes.
 */
interface BottomSheetController {
    val state: Flow<BottomSheetState>

    fun setHideable(isHideable: Boolean)

    fun collapse()

    fun expand()

    fun setPeekHeight(peekHeight: Int)

    fun setState(state: BottomSheetState)
}
