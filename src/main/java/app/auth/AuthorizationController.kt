/*
 * Exposes authorization state as a Flowable and takes attach and activity-result callbacks from
 * the hosting activity or service.
 */
package app.auth

import android.app.Activity
import android.app.Service
import android.content.Intent

interface AuthorizationController {
    fun authorizationState(): io.reactivex.rxjava3.core.Flowable<AuthorizationState>

    fun onAttachActivity(activity: Activity)

    fun onAttachService(service: Service)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
}
