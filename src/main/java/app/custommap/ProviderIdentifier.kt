/*
 * Holds a nullable id and key; toString prints both values.
 */
package app.custommap

data class ProviderIdentifier(
    val id: String?,
    val key: String?
) {
    override fun toString(): String {
        return "ProviderIdentifier(id=$id, key=$key)"
    }
}
