package app.work

import android.app.Application
import androidx.work.WorkManager

/**
 * Holds the app's WorkManager, initialised with the app's configuration; AppInitializer builds it
 * before the root AppComponent, which takes it as a dependency.
 */
interface WorkManagerComponent {
    val workManager: WorkManager

    interface Builder {
        fun create(application: Application): WorkManagerComponent
    }

    companion object {
        lateinit var globalComponent: WorkManagerComponent
    }
}
