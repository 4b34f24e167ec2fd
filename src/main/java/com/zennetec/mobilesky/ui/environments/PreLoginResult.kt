/*
 * Outcome of a pre-login step: success carrying the pre-auth response and its environment, or one
 * of two cases without data, unavailable or dismissed.
 */
package com.zennetec.mobilesky.ui.environments

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse

sealed class PreLoginResult {
    data class Success(val preAuthResponse: PreAuthResponse, val environmentModel: EnvironmentModel) : PreLoginResult()
    object Unavailable : PreLoginResult()
    object Dismissed : PreLoginResult()
}
