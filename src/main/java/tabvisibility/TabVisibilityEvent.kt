/*
 * Controller inputs: five match BottomNavVisibilityEvent by name, plus keyboard and custom-map
 * pairs.
 */
package tabvisibility

enum class TabVisibilityEvent {
    WrapperFragmentAttached,
    WrapperFragmentDetached,
    FentelinFragmentVisible,
    FentelinFragmentHidden,
    FentelinFragmentDetached,
    KeyboardOpen,
    KeyboardClosed,
    CustomMapParentFragmentAttached,
    CustomMapParentFragmentDetached,
}
