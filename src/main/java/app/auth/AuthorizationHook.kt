package app.auth

/**
 * Called when the managed-app policy denies access: wipes the app's data and logs out.
 */
interface AuthorizationHook {
    fun wipeDataAndLogout()
}
