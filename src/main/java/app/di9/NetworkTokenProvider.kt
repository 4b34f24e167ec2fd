package app.di9

import app.auth.ClientIdentifier

/**
 * Makes the device-trust network token sent with each request from the identifier the device
 * holds.
 */
interface NetworkTokenProvider {
    suspend fun generateToken(clientIdentifier: ClientIdentifier): String
}
