package ui.compose

/**
 * Encapsulates CrossFadeState and Layout to preserve information about which layout fades in
 *
 * @param percentage percentage between 0 and @param Layout.size
 * @param currentLayout in @param Layout inside whichever the percentage is, the rest will be
 * visible.
 */
data class StateCrossFadeAnimation(
    val percentage: Float = 0f,
    val currentLayout: Layout = Layout.Layout1
) {
    /**
     * With only two layouts, whichever is not currentLayout is the one left visible.
     */
    enum class Layout {
        Layout1,
        Layout2
    }
}
