/*
 * Lists UI transform errors as Throwable subclasses, so they can be thrown or passed as errors.
 * InvalidStateTransform carries the old RefineState and the BottomSheetItem involved; the other
 * cases are singleton objects.
 */
package app.ui.model

import app.refine.RefineState
import app.service.di.BottomSheetItem

sealed class UiTransformError : Throwable() {
    object EmptyTransform: UiTransformError()
    data class InvalidStateTransform(
        val oldState: RefineState,
        val uiTransformEvent: BottomSheetItem
    ): UiTransformError()

    object IdleState: UiTransformError()
    object LoadingState: UiTransformError()
    object ErrorState: UiTransformError()
    object ClosedState: UiTransformError()
    object OpenState: UiTransformError()
    object CancelledState: UiTransformError()
    object SavedState: UiTransformError()
}
