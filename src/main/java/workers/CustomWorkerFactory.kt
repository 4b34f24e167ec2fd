package workers

import androidx.work.DelegatingWorkerFactory
import app.notifications2.OfflineSyncWorkerFactory

/**
 * The app's one WorkerFactory: hands each worker to the factories added to it (the offline sync
 * workers' first), in the order they were added; a worker none of them makes falls back to
 * WorkManager's default construction.
 */
class CustomWorkerFactory private constructor() : DelegatingWorkerFactory() {
    init {
        addFactory(OfflineSyncWorkerFactory())
    }

    companion object {
        val instance: CustomWorkerFactory = CustomWorkerFactory()
    }
}
