/*
 * Turns a link handling result into a destination screen and shows it in one of two ways: pushed
 * onto a screen stack, or opened in a single-tab activity. Both entry points share
 * buildDestination, so a handled result produces no navigation.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.LinkManager.LinkHandlingResult

class DeepLinkNavigator {

    /**
     * Branch order matters: isHandled wins even when isMobileDeepLink is also true. A mobile deep
     * link with a null payload yields null, and so does nothing.
     */
    private fun buildDestination(result: LinkHandlingResult, originalUrl: String): DestinationScreen? =
        when {
            result.isHandled -> null
            result.isMobileDeepLink -> result.mobileDeepLink?.let { DeepLinkFragment.createDeepLinkScreen(it.customSchemeLink) }
            else -> DeepLinkFragment.createInternalLinkScreen(originalUrl)
        }

    fun navigateInStack(result: LinkHandlingResult, fragmentStackManager: ScreenStack?, originalUrl: String) {
        // A null stack makes this a silent no-op.
        buildDestination(result, originalUrl)?.let { fragmentStackManager?.push(it) }
    }

    fun openInSingleTab(result: LinkHandlingResult, context: Context, originalUrl: String) {
        buildDestination(result, originalUrl)?.let { SingleTabActivity.startDestination(context, it) }
    }
}
