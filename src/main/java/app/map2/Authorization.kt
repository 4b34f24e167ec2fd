/*
 * Formats credentials as a header value: the scheme, one space, then the value.
 */
package app.map2

sealed class Authorization(private val scheme: String) {
    abstract val value: String
    fun toHeaderValue(): String {
        return "$scheme $value"
    }

    data class Access(override val value: String) : Authorization("Bearer")
}
