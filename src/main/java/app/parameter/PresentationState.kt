package app.parameter

// Presentation state of a parameter screen fragment
enum class PresentationState {
    /**
     * Only this state and InBackStack count a tab as visible in the registry.
     */
    Shown,
    InBackStack,
    ClosedResumable
}
