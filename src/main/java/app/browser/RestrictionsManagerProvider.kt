/*
 * Fetches the system RestrictionsManager from the Application; the non-null cast throws if the
 * service lookup returns null.
 */
package app.browser

import android.app.Application
import android.content.Context
import android.content.RestrictionsManager

internal class RestrictionsManagerProvider {
    fun getRestrictionsManager(application: Application): RestrictionsManager = application.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager

    companion object
}
