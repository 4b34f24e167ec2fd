package location.permission

import permissions.Permission

/**
 * A source of [Permission] for inspection/request at runtime.
 */
interface RequiredPermissionsProvider {
    /**
     * Order of the returned list is the order callers see the permissions in.
     */
    fun getRequiredPermissions(): List<Permission>
}
