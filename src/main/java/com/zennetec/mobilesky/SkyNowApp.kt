package com.zennetec.mobilesky

import android.app.Application
import androidx.lifecycle.LiveData
import app.di.AppComponent
import app.di.AppInitializer
import app.res.AppDelegate
import com.zennetec.mobilesky.utils.BundleCache
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The Application the manifest names. onCreate builds every injection graph through
 * AppInitializer, injects this instance from the root AppComponent and lets AppDelegate set up
 * app-wide state; the rest of the start-up (environment, notification channels, lifecycle
 * observers) runs in onMamPostCreate, once LaunchViewModel has seen the login authorized.
 */
class SkyNowApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appDelegate: AppDelegate

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInitializer.init(this)
        appComponent = AppComponent.globalComponent
        appComponent.inject(this)
        appDelegate.initialize(this)
    }

    /**
     * Called by LaunchViewModel after the login is authorized; AppDelegate.start runs its body
     * once, so later calls do nothing.
     */
    fun onMamPostCreate() {
        appDelegate.start(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        private lateinit var instance: SkyNowApp

        /**
         * The app-wide bundle cache; only valid once onCreate has run.
         */
        @JvmStatic
        fun getAppSettings(): BundleCache = instance.appDelegate.bundleCache

        /**
         * True while the app works offline.
         */
        @JvmStatic
        fun getOfflineMode(): LiveData<Boolean> = instance.appDelegate.offlineMode
    }
}
