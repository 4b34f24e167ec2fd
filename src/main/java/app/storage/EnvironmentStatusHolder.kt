/*
 * Keeps the current environment in a BehaviorSubject, so each new subscriber first receives the
 * latest status, or NoEnvironment until one is set.
 */
package app.storage

class EnvironmentStatusHolder {

    val statusSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Environment> = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Environment.NoEnvironment)

    fun setEnvironmentStatus(environmentStatus: Environment) {
        statusSubject.onNext(environmentStatus)
    }
}
