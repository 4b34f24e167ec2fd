package com.zennetec.nowchat.utilities.async

import r00.CoroutineDispatcher
import r00.Dispatchers

@Suppress("UNUSED")
interface DispatcherProvider {
    fun main(): CoroutineDispatcher = Dispatchers.Main
    fun io(): CoroutineDispatcher = Dispatchers.IO
    fun default(): CoroutineDispatcher = Dispatchers.Default
    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
