/*
 * Button actions the bottom sheet emits, one singleton per button, so collectors can match on them
 * with an exhaustive when.
 */
package bottomsheet

sealed class BottomSheetEvent {
    object EditLocationEvent : BottomSheetEvent()

    object GetDirectionsEvent : BottomSheetEvent()

    object ViewStepsEvent : BottomSheetEvent()

    object ViewMapEvent : BottomSheetEvent()

    object DirectionsEvent : BottomSheetEvent()

    object CustomActionEvent : BottomSheetEvent()

    object CustomMoreActionEvent : BottomSheetEvent()
}
