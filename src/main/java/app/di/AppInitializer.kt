/*
 * Builds every dependency graph at app start and stores each in its type's globalComponent. The
 * order matters, because each builder reads only graphs that were assigned earlier. Firebase comes
 * first, since later steps take its crash logger, preferences and Firebase id. The main
 * AppComponent comes last, since it takes six of the others.
 */
package app.di

import android.app.Application
import app.browser.PlatformComponent
import app.firebase.AnalyticsComponent
import app.firebase.FirebaseComponent
import app.res.R
import app.storage.DatabaseComponent
import app.theming.ThemingComponent
import app.theming.ThemingComponentBuilder
import app.work.WorkManagerComponent
import app.work.WorkManagerComponentBuilder
import background_timer.PresenterComponent

object AppInitializer {
    @JvmStatic
    fun init(application: Application) {
        // The Firebase ids come from three string resources via createConfig.
        FirebaseComponent.globalComponent = AnalyticsComponent.builder()
            .application(application)
            .setFirebaseAppIds(createConfig(application))
            .setDisableCrashLogger(true)
            .build()
        // The !! here and below throws NullPointerException if the built FirebaseComponent left
        // that property null.
        AppComponent2.globalComponent = CoreComponent.builder()
            .create(application, FirebaseComponent.globalComponent.crashLoggerProvider!!)
        // Needs AppComponent2 from the step above for its wipe and policy handlers.
        app.browser.AppComponent.globalComponent = PlatformComponent.builder()
            .mamDataWipeHandler(AppComponent2.globalComponent.dataComponent)
            .mamPolicyUpdateHandler(AppComponent2.globalComponent.graph)
            .firebasePropertyHandler(FirebaseComponent.globalComponent.preferences!!)
            .application(application)
            .build()
        ThemingComponent.globalComponent = ThemingComponentBuilder.builder().create(application)

        // Needs the theming graph assigned just before for its theme colors.
        app.injection.AppComponent.globalComponent = app.injection.DaggerAppComponent.builder()
            .setApplication(application)
            .setThemeColorsLiveData(ThemingComponent.globalComponent.getThemes())
            .build()

        background_timer.AppComponent.globalComponent = PresenterComponent.create()

        // Takes the background_timer graph from the previous step as its lifecycle component and
        // uses application.filesDir as its directory.
        app.storage.AppComponent.globalComponent = DatabaseComponent.builder().setContext(application)
            .setLifecycleComponent(background_timer.AppComponent.globalComponent)
            .setDeviceIdentifier(FirebaseComponent.globalComponent.firebaseIds!!.getFirebaseId()).setCrashLogger(
                FirebaseComponent.globalComponent.crashLogger!!
            ).setDirectory(application.filesDir).build()

        WorkManagerComponent.globalComponent = WorkManagerComponentBuilder.builder().create(application)

        // Any of these six globals still unassigned here would throw on its lateinit read.
        AppComponent.globalComponent =
            DaggerAppComponent.builder().create(
                application,
                ThemingComponent.globalComponent,
                app.injection.AppComponent.globalComponent,
                FirebaseComponent.globalComponent,
                app.browser.AppComponent.globalComponent,
                WorkManagerComponent.globalComponent,
                AppComponent2.globalComponent
            )
    }

    /**
     * getString throws Resources.NotFoundException if any of the three resources is absent.
     */
    private fun createConfig(application: Application): FirebaseComponent.FirebaseAppIds {
        val apiKey = application.getString(R.string.firebase_api_key)
        val appId = application.getString(R.string.firebase_app_id)
        val projectId = application.getString(R.string.firebase_project_id)
        return FirebaseComponent.FirebaseAppIds(apiKey, appId, projectId)
    }
}
