/*
 * Declares how a URL is opened outside the app, with optional Custom Tabs styling and a preferred
 * browser package.
 */
package app.browser

import android.content.Context

/**
 * 외부 브라우저를 여는 인터페이스.
 */
public interface BrowserLauncher {
    fun openInExternalBrowser(
        context: Context,
        customTabsOptions: CustomTabsOptions?,
        url: String,
        errorString: Int,
        handleAppLinkWithIntent: Boolean = false,
        externalBrowserPackageName: String = ""
    )
}
