package spinner

/**
 * This class tracks spinner visibility state, by listening to visibility events,
 * and determining whether or not the spinner can be auto hidden.
 */
internal class SpinnerVisibilityTracker(private val spinnerAutoVisibilityUrlProcessor: SpinnerAutoVisibilityUrlProcessor) {

    /**
     * Starts as auto-hideable, so before any event canBeAutoHidden() returns true.
     */
    private var autoHideState: SpinnerAutoHideState = SpinnerAutoHideState.SpinnerCanBeAutoHidden

    /**
     * Only the latest event counts; nothing from earlier events is kept.
     */
    fun handleVisibilityEvent(spinnerVisibilityEvent: SpinnerVisibilityEvent) {
        autoHideState = when (spinnerVisibilityEvent) {
            is SpinnerVisibilityEvent.PageLoadCancel -> SpinnerAutoHideState.DoNotAutoHideSpinner              // When load is cancelled, do not auto hide.
            is SpinnerVisibilityEvent.PageLoadFinish -> SpinnerAutoHideState.SpinnerCanBeAutoHidden            // When page has finished, we can auto hide the spinner
            is SpinnerVisibilityEvent.PageLoadStart -> {
                // This URL takes precedence over the previous state, so just return the value every time.
                spinnerAutoVisibilityUrlProcessor.getVisibilityForUrl(spinnerVisibilityEvent.url)
            }
        }
    }

    /**
     * Exhaustive when with no else branch, so a new enum constant fails to compile here until it
     * is mapped.
     */
    fun canBeAutoHidden(): Boolean =
        when(autoHideState) {
            SpinnerAutoHideState.SpinnerCanBeAutoHidden -> {
                true
            }
            SpinnerAutoHideState.DoNotAutoHideSpinner -> {
                false
            }
        }
}
