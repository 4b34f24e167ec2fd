package app.storage

class EnvironmentStatusHolder {

    val statusSubject: dx.a_2<Environment> = dx.a_2.q0(Environment.NoEnvironment)

    fun setEnvironmentStatus(environmentStatus: Environment) {
        statusSubject.onNext(environmentStatus)
    }
}
