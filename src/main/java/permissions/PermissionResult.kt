/*
 * Outcome of one permission check: granted, or denied with whether rationale should be shown.
 */
package permissions

sealed class PermissionResult {
    object GrantedResult : PermissionResult()

    data class Denied(val rationaleRequired: Boolean) : PermissionResult()
}
