package app.upload2

/**
 * The result is typed Any, so callers must cast it.
 */
suspend fun VimeoJsonAwaitCoroutine(
    deferred: r00.p0<Any>,
) = deferred.z()
