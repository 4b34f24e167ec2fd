/*
 * Exposes a host's result launcher that opens environment management for a given management type.
 */
package environment

import androidx.activity.result.ActivityResultLauncher
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity

interface EnvironmentLauncherHost {
    val environmentLauncher: ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
}
