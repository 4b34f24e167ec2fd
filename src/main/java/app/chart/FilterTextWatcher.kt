package app.chart

/**
 * Told when the viewer window over a chart is dragged, so the main chart follows it and hides its
 * highlights while the drag lasts.
 */
interface FilterTextWatcher {
    fun onOverlayMoved(transitionX: Float, scaleX: Float)

    fun onVisibilityChanged(visible: Boolean)
}
