/*
 * Refreshes the app against the environment that ServiceNowManager has selected. This happens only
 * when that environment is found and its url is reported active; otherwise nothing happens. Any
 * banner intents from the listener travel inside the refresh request.
 */
package app.access

import com.zennetec.sdk.auth.InstanceSwitchReason
import app.core2.ServiceNowManager
import app.barcode.sync.EnvironmentRepository
import app.impersonation2.ImpersonationManager
import accessstate2.AccessTokenStateHandler

class InstanceSwitchHandler(
    private val impersonationRepository: ImpersonationManager?,
    private val serviceNow: ServiceNowManager,
    private val environmentRepository: EnvironmentRepository
) {

    fun refreshApp(zeroTrustManagerListener: AccessTokenStateHandler.BannerListener?) {
        environmentRepository
            .findEnvironment(serviceNow.getEnvironmentId())
            ?.let {
                if (serviceNow.isActiveUrl(it.url)) {
                    it to InstanceSwitchReason.AppRefresh(
                        it,
                        zeroTrustManagerListener?.getBannerIntents()
                    )
                } else null
            }?.let { (environmentModel, appRefresh) ->
                impersonationRepository?.clearState()
                // When an impersonation manager was supplied, its state is cleared just before
                // this refresh.
                serviceNow.refreshEnvironment(
                    appRefresh
                )
            }
    }
}
