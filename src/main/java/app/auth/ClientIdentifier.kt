package app.auth

/**
 * The secret a device holds for the device-trust network token, with the id of the client-to-app
 * mapping it was issued for.
 */
data class ClientIdentifier(
    val secret: String,
    val mappingId: String,
)
