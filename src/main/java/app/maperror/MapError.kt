package app.maperror

/**
 * A failure to load a part of the map screen (legend, attributions, direction modes), with its
 * cause.
 */
sealed class MapError : Throwable() {
    data class LoadFailed(override val cause: Throwable) : MapError()
}
