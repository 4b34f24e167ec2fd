package injection2

/**
 * The outcome of the device registration check run before opening the offline settings.
 */
sealed class RegistrationState {
    // The device is registered; the offline settings can open
    object Completed : RegistrationState()

    // The device must be registered first
    object RequiresRegistration : RegistrationState()

    data class Failed(val error: Throwable) : RegistrationState()
}
