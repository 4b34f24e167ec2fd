/*
 * Supplies main and IO coroutine dispatchers as overridable defaults, so implementations can
 * substitute others.
 */
package ui.map

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
