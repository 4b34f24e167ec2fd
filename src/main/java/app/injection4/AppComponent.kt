/*
 * Declares a component that exposes a provider of the Android injector and three domain objects,
 * and a builder that takes its three inputs before build(). A static holder in the companion keeps
 * one shared instance.
 */
package app.injection4

import torvivex.domain.DeviceRegistrationManager
import torvivex.domain.NetworkTokenInterceptor
import torvivex.domain.WebViewClientNetworkTokenHandler
import app.ids.QrScanner
import dagger.android.DispatchingAndroidInjector
import javax.inject.Provider
import app.theming.ThemingComponent

interface AppComponent {

    val androidInjector: Provider<DispatchingAndroidInjector<Any>>

    val navigationComponent: NetworkTokenInterceptor

    val apiComponent: DeviceRegistrationManager

    val sessionComponent: WebViewClientNetworkTokenHandler

    interface AppComponentBuilder {

        fun storageComponent(storageComponent: app.storage.AppComponent): AppComponentBuilder

        fun themingComponent(themingComponent: ThemingComponent): AppComponentBuilder

        fun adaptiveAuthDelegates(adaptiveAuthDelegates: QrScanner): AppComponentBuilder

        fun build(): AppComponent
    }

    companion object {
        /**
         * Reading globalComponent before anything assigns it throws
         * UninitializedPropertyAccessException, so assignment must come first.
         */
        @JvmStatic
        lateinit var globalComponent: AppComponent
    }
}
