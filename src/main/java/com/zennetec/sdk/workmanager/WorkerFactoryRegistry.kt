package com.zennetec.sdk.workmanager

import androidx.work.WorkerFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The worker factories NowProxyWorker hands its delegate workers to, found by the factory class
 * name a work request carries. Each factory is made once (a Kotlin object's instance, else its
 * no-argument constructor) and then reused.
 */
internal object WorkerFactoryRegistry {
    private val factories = ConcurrentHashMap<String, WorkerFactory>()

    /** Null when the name is no loadable WorkerFactory. */
    fun findFactory(className: String): WorkerFactory? = factories[className] ?: runCatching {
        val type = Class.forName(className)
        val instance = runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
            ?: type.getDeclaredConstructor().newInstance()
        instance as WorkerFactory
    }.getOrNull()?.also { factories[className] = it }
}
