package injection2

/**
 * The state of the pre-authentication check run from the settings screen.
 */
sealed class PreAuthState {
    object Loading : PreAuthState()

    /**
     * The instance holds a valid token.
     */
    object Valid : PreAuthState()

    /**
     * The check succeeded but no valid token was found.
     */
    object Invalid : PreAuthState()

    data class Error(val error: Throwable) : PreAuthState()
}
