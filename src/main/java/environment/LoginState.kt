/*
 * Models an environment's login state: either not logged in, or logged in with a user, a
 * notification count, a request-in-progress flag and whether it is the active environment.
 */
package environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UserDisplayName

sealed class LoginState {
    abstract val environmentModel: EnvironmentModel

    data class NotLoggedIn(
        override val environmentModel: EnvironmentModel
    ) : LoginState()

    data class LoggedIn(
        override val environmentModel: EnvironmentModel,
        val loggedInUser: UserDisplayName?,
        val notificationCount: Int?,
        val notificationAPICallInProgress: Boolean,
        val isActiveEnvironment: Boolean
    ) : LoginState()
}
