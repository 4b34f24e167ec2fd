package app.viewmodel

/**
 * Holds the effects or responses we have to the user triggering any of the [ScanAction] intents.
 */
sealed class ScanEffect {
    /**
     * The effect when nothing needs to happen.
     */
    object IdleEffect : ScanEffect()
    object ShowErrorEffect : ScanEffect()
    object DismissedEffect : ScanEffect()
    object LoadedEffect : ScanEffect()
    /**
     * Asks the screen to go back.
     */
    object NavigateBackEffect : ScanEffect()
}
