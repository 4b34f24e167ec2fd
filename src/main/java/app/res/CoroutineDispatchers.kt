/*
 * Bundles the IO, computation and main dispatchers so callers take them as one value. getDefault
 * returns one shared instance built on the standard kotlinx Dispatchers.
 */
package app.res

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher

class CoroutineDispatchers(
    val ioContext: CoroutineDispatcher,
    val computationContext: CoroutineDispatcher,
    val mainContext: CoroutineDispatcher,
) {

    companion object {
        private val DEFAULT = CoroutineDispatchers(
            ioContext = Dispatchers.IO,
            computationContext = Dispatchers.Default,
            mainContext = Dispatchers.Main,
        )

        @JvmStatic
        fun getDefault(): CoroutineDispatchers {
            return DEFAULT
        }
    }

    /**
     * Each call creates a new single-thread executor, so dispatchers from separate calls never
     * share a thread.
     */
    fun createSingleThreadDispatcher(): CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
