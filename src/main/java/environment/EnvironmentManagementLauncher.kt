/*
 * Registers an activity result launcher for environment management and reacts to the screen's
 * result. Only an SSO launch result has an effect: it logs out the active instance with an
 * instance-selected reason that carries the chosen model and preauth response.
 */
package environment

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.sdk.auth.InstanceSwitchReason

object EnvironmentManagementLauncher {

    /**
     * Android requires result registration before the activity reaches STARTED, so call this while
     * the activity is being created.
     */
    @JvmStatic
    fun registerLauncher(
        activity: AppCompatActivity
    ): ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType> {
        return activity.registerForActivityResult(
            EnvironmentManagementActivity.EnvironmentContract()
        ) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: EnvironmentManagementActivity.EnvironmentResult) {
        // Cancelled, and every result other than LaunchSSO, does nothing.
        if (result == EnvironmentManagementActivity.EnvironmentResult.Cancelled) return

        when (result) {
            is EnvironmentManagementActivity.EnvironmentResult.LaunchSSO -> {
                ServiceNowManager.getInstance().logoutActiveWithReason(
                    InstanceSwitchReason.InstanceSelected(
                        result.environmentModel,
                        result.preAuthResponse
                    )
                )
            }

            else -> Unit
        }
    }
}
