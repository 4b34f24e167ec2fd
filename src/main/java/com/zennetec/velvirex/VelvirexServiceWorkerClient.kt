/*
 * Checks each service worker request URL with the reauth manager, passing the URLs that already
 * failed auth. On invalidation it records the URL and fires the invalid-auth callback; on a loop
 * it only records the URL and lets the request proceed.
 */
package com.zennetec.velvirex

import android.net.Uri
import android.webkit.ServiceWorkerClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class VelvirexServiceWorkerClient(private val servicePortalReAuthManager: ServicePortalReAuthManager, private val invalidAuthHandler: VelvirexWebViewClient.InvalidAuthHandler) : ServiceWorkerClient() {

    private val authFailedUrls: MutableMap<String, Date> = ConcurrentHashMap()

    private fun storeAuthFailedUrl(url : String) {
        authFailedUrls[url] = Date()
        // Repeated URLs just refresh their timestamp; the 101st distinct URL clears the whole map,
        // including itself.
        if (authFailedUrls.size > 100) {
            authFailedUrls.clear()
        }
    }

    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url?.toString() ?: return super.shouldInterceptRequest(request)

        when (servicePortalReAuthManager.reAuthNeeded(url, authFailedUrls)) {
            ReAuthResult.NoActionNeeded -> {
                return super.shouldInterceptRequest(request)
            }

            ReAuthResult.AuthNeedsInvalidation -> {
                storeAuthFailedUrl(url)
                invalidAuthHandler.authInvalidCallback()
                return null
            }

            ReAuthResult.AuthLoop -> {
                storeAuthFailedUrl(url)
                return super.shouldInterceptRequest(request)
            }
        }
    }

}
