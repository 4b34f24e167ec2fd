/*
 * Logs out every accessible environment, followed by the current environment if there is one. Each
 * logout goes through the manager with the asynchronous instance-logout reason.
 */
package environment

import app.core2.ServiceNowManager
import com.zennetec.sdk.auth.InstanceSwitchReason

class InstanceLogoutAllHandler(
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val serviceNow: ServiceNowManager
) {
    fun logoutAll() {
        val environments = environmentStatusRepository.getAccessibleEnvironments()
        val allEnvironment = buildList {
            addAll(environments)
            environmentStatusRepository.getCurrentEnvironment()?.let(::add)
        }
        allEnvironment.forEach { environment ->
            serviceNow.logoutEnvironment(
                InstanceSwitchReason.AsyncInstanceLogout,
                environment
            )
        }
    }
}
