/*
 * Implements AuthorizationController with a fixed Authorized state and ignores every attach and
 * activity-result callback, so no authorization check ever runs.
 */
package app.auth

import android.app.Activity
import android.app.Service
import android.content.Intent

/**
 * A [AuthorizationController] that always reports [AuthorizationState.Authorized]
 */
class JustAuthorizedController : AuthorizationController {
    /**
     * Built once and shared: each subscriber receives Authorized and then completion.
     */
    private val authorizationState = io.reactivex.rxjava3.core.Flowable.just(AuthorizationState.Authorized)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // ignore
    }

    override fun authorizationState(): io.reactivex.rxjava3.core.Flowable<AuthorizationState> =
        authorizationState

    override fun onAttachActivity(activity: Activity) {
        // ignore
    }

    override fun onAttachService(service: Service) {
        // ignore
    }
}
