/*
 * Suspends until the given Deferred finishes and returns its result, rethrowing its failure.
 */
package app.upload2

suspend fun VimeoJsonAwaitCoroutine(
    deferred: kotlinx.coroutines.Deferred<Any>,
) = deferred.await()
