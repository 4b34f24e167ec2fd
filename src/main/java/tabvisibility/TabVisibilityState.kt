/*
 * Immutable snapshot of four conditions, any one of which hides the tab bar.
 */
package tabvisibility

data class TabVisibilityState(
    val keyBoardOpen: Boolean,
    val wrapperFragmentVisible: Boolean,
    val fentelinFragmentVisible: Boolean,
    val customMapVisible: Boolean
)
