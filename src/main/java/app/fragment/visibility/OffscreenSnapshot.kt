/*
 * The back-stack state that OffscreenVisibilityController reads on each navigation change.
 */
package app.fragment.visibility

import app.docs.DocumentFragment

data class OffscreenSnapshot(
    val hideableFragmentPresentInStack: Boolean,
    val offScreenFormScreens: List<DocumentFragment>
)
