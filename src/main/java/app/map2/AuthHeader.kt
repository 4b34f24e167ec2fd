package app.map2

/**
 * An authorization header for map requests: the header name and the token sent under it.
 */
data class AuthHeader(val header: String, val token: String)
