package spinner

/**
 * This enum configures whether the spinner can be auto hidden or not.
 * (i.e. can we hide the spinner, after the page has loaded?)
 */
internal enum class SpinnerAutoHideState {
    SpinnerCanBeAutoHidden,
    /**
     * Set by a page load cancel, or by a start URL whose web_controlled_spinner parameter is "on"
     * in any letter case.
     */
    DoNotAutoHideSpinner
}
