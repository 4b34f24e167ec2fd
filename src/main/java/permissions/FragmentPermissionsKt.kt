/*
 * Checks each given permission against the fragment's context and maps it to granted, or to denied
 * with a flag saying whether a rationale should be shown.
 */
package permissions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Any exception turns the whole Result into a failure instead of a partial map. This includes
 * requireContext throwing when the fragment is not attached, and a status that is neither granted
 * nor denied. Duplicate permissions collapse into one map key.
 */
fun Fragment.checkPermissions(permissions: List<Permission>): Result<Map<Permission, PermissionResult>> =
    runCatching {
        permissions.associateWith { permission ->
            when (
                ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission.manifestValue
                )
            ) {
                PermissionStatus.Granted.frameworkValue -> PermissionResult.GrantedResult
                PermissionStatus.Denied.frameworkValue -> {
                    PermissionResult.Denied(
                            rationaleRequired = shouldShowRequestPermissionRationale(permission.manifestValue)
                    )
                }
                else -> throw IllegalArgumentException()
            }
        }
    }
