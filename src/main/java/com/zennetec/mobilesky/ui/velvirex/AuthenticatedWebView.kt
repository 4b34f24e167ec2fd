package com.zennetec.mobilesky.ui.velvirex

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.CookieManager
import com.zennetec.sdk.mam.ui.views.WebView
import app.attachment.UploadUrlCallback
import app.browser.CookieStore2
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.net.HttpCookie
import javax.inject.Inject

/**
 * WebView for the instance's pages: before each load it copies the app's session cookies for the
 * page's host into the WebView cookie store, so the page opens in the signed-in session.
 */
class AuthenticatedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), UploadUrlCallback {

    @Inject
    lateinit var cookieStore: CookieStore2

    init {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
    }

    fun loadUrl(urlModel: UrlModel) {
        syncSessionCookies(urlModel.fullUrl)
        loadUrl(urlModel.fullUrl)
    }

    override fun onUrlReceived(urlModel: UrlModel?) {
        urlModel?.let(::loadUrl)
    }

    /**
     * Copies the session cookies again (the caller may have removed them) and loads the URL on
     * the main thread.
     */
    fun reloadUrl(url: String): Completable = Completable.fromAction {
        syncSessionCookies(url)
        loadUrl(url)
    }.subscribeOn(AndroidSchedulers.mainThread())

    private fun syncSessionCookies(url: String) {
        val host = Uri.parse(url).host ?: return
        val cookieManager = CookieManager.getInstance()
        cookieStore.cookies.filterNotNull()
            .filter { it.domain == null || HttpCookie.domainMatches(it.domain, host) }
            .forEach { cookieManager.setCookie(url, "${it.name}=${it.value}") }
        cookieManager.flush()
    }
}
