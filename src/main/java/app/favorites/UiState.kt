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
         * Refreshed extends Success, so a check for Success matches it.
         */
        object Refreshed : Success()
        object Cleared : Success()
    }
    
    sealed class Failure : UiState() {
        /**
         * NetworkError extends Failure, so it matches a check for Failure and not one for Success.
         */
        object NetworkError : Failure()
        object Timeout : Failure()
        object Unauthorized : Failure()
        object NotFound : Failure()
        object ServerError : Failure()
        object UnknownError : Failure()
    }
}
