package app.chart

/**
 * Describes the level of transition a chart translator can listen to
 */
interface ChartTransitionListener {
    /**
     * Horizontal translation and scale arrive together in one call.
     */
    fun applyTransition(transitionX: Float, scaleX: Float)
    fun setVisible(visible: Boolean)
}
