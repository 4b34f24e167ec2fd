package workers

import androidx.work.DelegatingWorkerFactory

/**
 * The app's one WorkerFactory: hands each worker to the factories added to it, in the order they
 * were added; a worker none of them makes falls back to WorkManager's default construction.
 */
class CustomWorkerFactory private constructor() : DelegatingWorkerFactory() {
    companion object {
        val instance: CustomWorkerFactory = CustomWorkerFactory()
    }
}
