/*
 * Models refresh settings as two variants with the same three fields. Because data class equality
 * also compares the class, a Properties value never equals a Default value, even when every field
 * matches.
 */
package app.refresh

sealed class RefreshConfig {
    abstract val featureEnabled: Boolean
    abstract val refreshScope: RefreshScope
    abstract val prefetchCount: Int

    data class Properties(
        override val featureEnabled: Boolean,
        override val refreshScope: RefreshScope,
        override val prefetchCount: Int
    ) : RefreshConfig()

    data class Default(
        override val featureEnabled: Boolean,
        override val refreshScope: RefreshScope,
        override val prefetchCount: Int
    ) : RefreshConfig()
}
