package app.homepage

/**
 * Where feeds handed to [FeedsStore] came from: read back from a cache, or fetched from the server.
 */
sealed class FeedsSource {
    object Cached : FeedsSource() {
        override fun toString() = "cached"
    }

    object Fetched : FeedsSource() {
        override fun toString() = "fetched"
    }
}
