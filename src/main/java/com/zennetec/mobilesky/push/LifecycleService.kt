/*
 * Lets a Dagger-injected service act as a LifecycleOwner by reporting each service callback to a
 * ServiceLifecycleDispatcher before the platform's own handling, so observers tied to the service
 * see its create, start and destroy events. Subclasses read the dispatcher's lifecycle through
 * currentLifecycle().
 */
package com.zennetec.mobilesky.push

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import dagger.android.DaggerService

abstract class LifecycleService: DaggerService(), LifecycleOwner {

    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    fun currentLifecycle(): Lifecycle {
        return lifecycleDispatcher.lifecycle
    }

    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * No dispatcher call is needed here because the default onStartCommand forwards to onStart,
     * which already reports the start event.
     */
    override
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        lifecycleDispatcher.onServicePreSuperOnBind()
        return null
    }

    override fun onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

}
