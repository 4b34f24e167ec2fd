package app.injection

import android.app.Application
import app.factory.ParamsRepository
import javax.inject.Provider
import dagger.android.DispatchingAndroidInjector
import app.state.ThemeColorsLiveData

/**
 * The `AppComponent` represents the root of the dependency graph.
 *
 * **Note:** Use [ComponentHolder.globalComponent] to access the instance of this component.
 */
interface AppComponent {

    /**
     * The holder is lateinit, so reading globalComponent before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object ComponentHolder {
        /**
         * Assign this once the component is built and before any code reads it; the holder never
         * assigns it itself.
         */
        lateinit var globalComponent: AppComponent
    }

    /**
     * Retrieves the provider of the [DispatchingAndroidInjector] from the graph.
     * @return The provider of the [DispatchingAndroidInjector].
     */
    val dispatchingAndroidInjector: Provider<DispatchingAndroidInjector<Any>>

    /**
     * Retrieves the [ParamsRepository] instance from the graph.
     * @return The [ParamsRepository] instance.
     */
    val appDependencies: ParamsRepository

    /**
     * Builder for [AppComponent].
     * It binds the [Application] and the [ThemeColorsLiveData] instances to the graph.
     */
    interface AppComponentBuilder {
        /**
         * Binds the [Application] instance to the graph.
         * @param application The application instance.
         * @return The builder instance.
         */
        fun setApplication(application: Application): AppComponentBuilder

        /**
         * Binds the [ThemeColorsLiveData] instance to the graph.
         * @param themeColorsLiveData The theme colors instance.
         * @return The builder instance.
         */
        fun setThemeColorsLiveData(themeColorsLiveData: ThemeColorsLiveData): AppComponentBuilder

        /**
         * Builds the [AppComponent] instance.
         * @return The newly created [AppComponent].
         */
        fun build(): AppComponent
    }
}
