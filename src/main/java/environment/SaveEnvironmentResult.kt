/*
 * Holds a pre-authentication response and an environment model together as one value.
 */
package environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse

data class SaveEnvironmentResult(
    val preAuthResponse: PreAuthResponse,
    val environmentModel: EnvironmentModel
)
