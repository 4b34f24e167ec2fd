package com.zennetec.mobilesky.utils

import android.content.Context
import apps.ExternalApp
import app.request.DeepLinkLauncher

/**
 * Returns true when the URL was handled, including by showing an error dialog, and false when no
 * known app or scheme matched.
 */
class DeepLinkRouter(
    private val mobileAppDeepLinkUtil: DeepLinkLauncher,
    private val linkManagerAlertHandler: DialogPresenter,
    private val intentFactory: IntentFactory,
) {

    /**
     * Starts the intent that [IntentFactory] builds for the given tel: number, if it builds one.
     */
    @Throws(IntentFactory.MAMBlockedException::class)
    fun dialNumber(context: Context, numberWithTelScheme: String) {
        intentFactory.createTelIntent(numberWithTelScheme)?.let { context.startActivity(it) }
    }

    fun handleUrl(context: Context, url: String): Boolean {
        // Decide which external app we're handling first
        val externalApp = ExternalApp.fromUrl(url)
        // A known external app always counts as handled, whether it opened or an error dialog was
        // shown.
        if (externalApp != null) {
            // Open the deep link if its scheme is registered, otherwise show an error.
            if (mobileAppDeepLinkUtil.isSchemeRegistered(externalApp.scheme)) {
                mobileAppDeepLinkUtil.openDeepLink(context, externalApp, url)
            } else {
                linkManagerAlertHandler.showErrorDialog(context, externalApp.displayName)
            }
            return true
        } else {
            // Otherwise check for a custom URL scheme
            val scheme = mobileAppDeepLinkUtil.extractScheme(url)
            // A URL without an extractable scheme falls through to false so the caller can handle
            // it.
            if (scheme != null) {
                if (mobileAppDeepLinkUtil.isSchemeRegistered(scheme)) {
                    // A registered scheme can still fail to open, which gets the titled dialog
                    // instead of the error one.
                    if (!mobileAppDeepLinkUtil.tryOpenUrl(context, url)) {
                        linkManagerAlertHandler.showTitledDialog(context)
                    }
                } else {
                    linkManagerAlertHandler.showErrorDialog(context, null)
                }
                return true
            }
            return false
        }
    }
}
