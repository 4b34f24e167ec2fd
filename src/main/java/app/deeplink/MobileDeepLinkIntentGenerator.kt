/*
 * Decides whether a custom-scheme URI can be opened by asking PackageManager for the default
 * activities that handle its view intent.
 */
package app.deeplink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.zennetec.mobilesky.utils.IntentFactory

class MobileDeepLinkIntentGenerator(
    private val packageManager: PackageManager,
    private val intentFactory: IntentFactory
) {

    fun resolveMobileDeepLink(uri: Uri): IntentResolution =
        intentFactory.viewIntent(uri)?.let { intent ->
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).run {
                // An empty handler list gives NotFound, as a null view intent does.
                if (isEmpty()) { IntentResolution.NotFound }
                else {
                    // Any handler outside the com.zennetec packages rules the intent out
                    find { it.activityInfo?.applicationInfo?.packageName?.startsWith("com.zennetec") != true }?.let {
                        IntentResolution.Ambiguous
                    } ?: IntentResolution.Success(intent)
                }
            }
        } ?: IntentResolution.NotFound

    sealed class IntentResolution {
        object NotFound: IntentResolution()
        object Ambiguous: IntentResolution()
        data class Success(val intent: Intent): IntentResolution()
    }
}
