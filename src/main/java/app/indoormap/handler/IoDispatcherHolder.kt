/*
 * Wraps a coroutine dispatcher in a class implementing ApiCallHandler.
 */
package app.indoormap.handler

import kotlinx.coroutines.CoroutineDispatcher

class IoDispatcherHolder(
    private val ioDispatcher: CoroutineDispatcher
) : ApiCallHandler
