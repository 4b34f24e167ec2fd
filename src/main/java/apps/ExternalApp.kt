package apps

/**
 * External apps that deep links may open, each known by its URL scheme (with "://"), the name
 * shown in the error dialog and the package the Play Store is asked for when it is missing.
 * The tree carries no list of such apps, so no entries are declared yet.
 */
enum class ExternalApp(
    val scheme: String,
    val displayName: String,
    val packageName: String,
) {
    ;

    companion object {
        /**
         * The app whose scheme starts the URL (case-insensitive), or null.
         */
        @JvmStatic
        fun fromUrl(url: String): ExternalApp? = entries.firstOrNull { url.startsWith(it.scheme, ignoreCase = true) }
    }
}
