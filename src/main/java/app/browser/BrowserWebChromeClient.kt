package app.browser

import android.webkit.WebChromeClient

/**
 * 브라우저용 WebChromeClient.
 */
public open class BrowserWebChromeClient : WebChromeClient()
