/*
 * Detects URLs with a non-web scheme, checks that scheme against a whitelist held in
 * ServiceNowManager's properties, and opens URLs through ACTION_VIEW intents. When no app handles
 * a deep link, it opens the target app's Play Store listing instead. For that listing it prefers
 * the installed store app and otherwise hands an https URL to whatever handles it.
 */
package app.request

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import apps.ExternalApp
import app.core2.ServiceNowManager

class DeepLinkLauncher {
    companion object {
        fun isCustomScheme(fullUrl: String): Boolean = fullUrl.contains("://") && fullUrl.split("://").firstOrNull()?.let { scheme ->
            scheme.isNotBlank() &&
                !fullUrl.split("://").first().equals("http", ignoreCase = true) &&
                !fullUrl.split("://").first().equals("https", ignoreCase = true)
        } ?: false
    }

    fun extractScheme(fullUrl: String): String? {
        if (isCustomScheme(fullUrl)) {
            return fullUrl.split("://").first() + "://"
        }

        return null
    }

    /**
     * Strips "://" and compares case-insensitively with each whitelist entry; a missing properties
     * component or whitelist yields false.
     */
    fun isSchemeRegistered(scheme: String): Boolean = ServiceNowManager
        .getInstance()
        .propertiesComponent
        ?.deeplinkWhitelist
        ?.firstOrNull { deepLinkWhitelist ->
            deepLinkWhitelist.equals(scheme.replace("://", ""), true)
        } != null

    /**
     * Open Google Play Store when app is not installed.
     *
     * @param context
     * @param packageName - App's packageName
     */
    fun openPlayStore(
        context: Context,
        packageName: String,
    ) {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Lists every activity able to show the market URI so the store app can be targeted
        // explicitly.
        val resInfos = context.packageManager.queryIntentActivities(intent, 0)
        // Find the play store app
        for (resInfo in resInfos) {
            // Shadows the packageName parameter inside the loop; the fallback URL below still uses
            // the parameter.
            val packageName = resInfo.activityInfo.applicationInfo.packageName

            if (packageName == "com.android.vending") {
                val targeted = resInfo.activityInfo
                val className = ComponentName(targeted.applicationInfo.packageName, targeted.name)

                // NEW_TASK lets this start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.component = className
                context.startActivity(intent)
                return
            }
        }

        // Using system default browser
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + packageName,
                ),
            ),
        )
    }

    /**
     *  Attempt to open the deep link URL.
     *
     * @param context
     * @param deepLinkApp
     * @param fullUrl
     */
    fun openDeepLink(
        context: Context,
        deepLinkApp: ExternalApp,
        fullUrl: String,
    ) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))

        // If nothing handles the URL, the target app is taken as not installed and its store page
        // is opened.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openPlayStore(context, deepLinkApp.packageName)
        }
    }

    /**
     *  Attempt to open the URL if there is an activity to handle the intent.
     *
     * @param context
     * @param fullUrl
     * @return True if successfully opened, else false
     */
    fun tryOpenUrl(
        context: Context,
        fullUrl: String,
    ): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
        // Unlike openDeepLink, this reports failure through the return value instead of falling
        // back.
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            return false
        }
    }
}
