/*
 * Exposes the ServiceNowManager's current authProfile as a snapshot, so a null profile arrives as
 * a FailedToGetAuthenticationManager failure rather than a null.
 */
package com.zennetec.mobilesky.indoorMap.domain.authentication

import com.zennetec.sdk.auth.AuthenticationManager
import app.core2.ServiceNowManager
import app.sync.SnapshotProvider

class AuthManagerProviderImpl(
    private val serviceNow: ServiceNowManager
) : SnapshotProvider {

    override fun getSnapshot(): Result<AuthenticationManager> {
        val authManager = serviceNow.authProfile

        return authManager?.let {
            Result.success(it)
        } ?: Result.failure(AuthFailure.FailedToGetAuthenticationManager)
    }
}
