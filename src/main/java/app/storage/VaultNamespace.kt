/*
 * Top-level vault namespaces; toString yields the namespace string, which buildKey uses as the
 * first key segment.
 */
package app.storage

enum class VaultNamespace(val namespace: String) {
    Offline("offline"),
    Glide("glide"),
    CustomMap("customMap"),
    AlriRex("alriRex"),
    Metadata("metadata"),
    OfflineDownloadEntityRepository("offlineDownloadEntityRepository");

    companion object {
        @JvmStatic
        fun buildKey(environmentUrl: String, file: String): Array<String> {
            return arrayOf(Offline.toString(), environmentUrl, file)
        }
    }

    override fun toString(): String {
        return namespace
    }
}
