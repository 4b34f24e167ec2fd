package spinner

/**
 * This event should be associated with the page load state, since
 * the visibility state of a spinner is tied to this.
 */
internal sealed interface SpinnerVisibilityEvent {
    /**
     * Always returns the tracker to SpinnerCanBeAutoHidden, whatever the start URL asked for.
     */
    object PageLoadFinish : SpinnerVisibilityEvent

    /**
     * @param url    : The URL of the page being loaded.
     */
    data class PageLoadStart(val url: String) : SpinnerVisibilityEvent

    /**
     * Leaves the spinner pinned (DoNotAutoHideSpinner) until the next start or finish event.
     */
    object PageLoadCancel : SpinnerVisibilityEvent
}
