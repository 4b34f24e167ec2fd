package location.permission

/**
 * The result of a permission request. When this result is [Denied], it provides a flag that can be used to determine
 * whether or not the reason for the denial can be explained to the user. Therefore, an explanation can be provided in
 * response to the user's request to ask for the same permission request again.
 */
sealed class PermissionResult {

    /**
     * A single shared instance, so results compare by identity.
     */
    object Granted : PermissionResult()
    /**
     * Compared by value, so two denials with the same flag are equal.
     */
    data class Denied(val rationaleRequired: Boolean) : PermissionResult()
}
