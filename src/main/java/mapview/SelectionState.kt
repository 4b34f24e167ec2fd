package mapview

/**
 * Whether the map style has loaded: Loaded once it is ready, Failed with the cause otherwise.
 */
sealed class SelectionState {
    object Loaded : SelectionState()

    data class Failed(val exception: Exception) : SelectionState()
}
