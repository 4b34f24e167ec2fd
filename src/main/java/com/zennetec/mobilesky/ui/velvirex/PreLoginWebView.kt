package com.zennetec.mobilesky.ui.velvirex

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.attachment.UploadUrlCallback
import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * WebView for the pages shown before login: it loads the URL it receives as is, with no session
 * cookies.
 */
class PreLoginWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), UploadUrlCallback {

    override fun onUrlReceived(urlModel: UrlModel?) {
        urlModel?.let { loadUrl(it.fullUrl) }
    }
}
