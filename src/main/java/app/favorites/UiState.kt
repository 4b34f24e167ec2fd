package app.favorites

sealed class UiState {
    object Loading : UiState()
    
    sealed class Success : UiState() {
        object Added : Success()
        object Removed : Success()
        object Updated : Success()
        object Changed : Success()
        object Enabled : Success()
        object Disabled : Success()
        /**
         * Refreshed extends Failure, not Success, so a check for Success does not match it.
         */
        object Refreshed : Failure()
        object Cleared : Success()
    }
    
    sealed class Failure : UiState() {
        /**
         * NetworkError extends Success, so it matches a check for Success and not one for Failure.
         */
        object NetworkError : Success()
        object Timeout : Failure()
        object Unauthorized : Failure()
        object NotFound : Failure()
        object ServerError : Failure()
        object UnknownError : Failure()
    }
}
