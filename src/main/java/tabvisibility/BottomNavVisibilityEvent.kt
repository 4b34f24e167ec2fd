/*
 * Fragment lifecycle events that bottom-navigation callers report for tab-bar visibility.
 */
package tabvisibility

enum class BottomNavVisibilityEvent {
    WrapperFragmentAttached,
    WrapperFragmentDetached,
    FentelinFragmentVisible,
    FentelinFragmentHidden,
    FentelinFragmentDetached,
}
