/*
 * Contract a host app implements for the chat code. It supplies auth tokens, network setup, views
 * and configuration, and says whether each kind of data collection is blocked. It also receives
 * connectivity, analytics, tracing, exit and session-end events. Members with bodies are optional;
 * all others must be implemented.
 */
package com.zennetec.nowchat

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import app.ui.Severity
import java.util.Timer
import javax.net.SocketFactory
import okhttp3.ConnectionSpec

interface NowChatCallback {
    fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity)
    fun onNetworkConnected(timer: Timer)
    fun loadUri(uri: Uri, context: Context)
    fun performSearch(searchTerm: String, context: Context): Boolean
    fun provideProgressView(context: Context): View
    fun authBecameInvalid()
    /**
     * Defaults to null; provideMobileAppVersion and provideCustomHttpHeaders likewise default to
     * null and an empty map.
     */
    fun provideConnectionSpec(): MutableList<ConnectionSpec>? = null
    fun provideSocketFactory(): SocketFactory?
    fun trackAnalyticsEvent(event : TrackEvent, properties: Map<TrackPropertyKeys, Any>? = null, addSearchInfo: Boolean = false)
    fun provideMobileAppVersion(): String? = null
    /**
     * Unlike the provider methods around it, this has no default and cannot return null.
     */
    fun getToken(): AuthToken
    fun provideCustomHttpHeaders(): Map<String, String> = mapOf()
    fun onVisible() {}
    fun onWebViewInterceptRequest(request: WebResourceRequest?)
    fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse?): Boolean
    /**
     * These five blocking checks are abstract, so every implementation must answer each one.
     */
    fun isFileCollectionBlocked(): Boolean
    fun isPhotoCollectionBlocked(): Boolean
    fun isLocationCollectionBlocked(): Boolean
    fun isGalleryCollectionBlocked(): Boolean
    fun isOutboundDataExportBlocked(): Boolean
    fun shouldHonorDeviceTimeFormat(): Boolean
    fun onExit(exitCode: NowChatExitCode)
    fun provideChatConfiguration(): ChatConfiguration? = null

    /**
     * The default body ignores its arguments and returns false.
     */
    fun showSnackbar(rootView: View, message: String, duration: Int, style: Severity): Boolean {
        return false
    }

    /**
     * By default a trace counts as an API trace and is hidden from the debug drawer;
     * stopFirebaseTracing uses the same defaults.
     */
    fun startFirebaseTracing(name: String,
                             attributes: Map<String, String>,
                             isApiTrace: Boolean = true,
                             isVisibleForDebugDrawer: Boolean = false)
    fun stopFirebaseTracing(name: String,
                            isApiTrace: Boolean = true,
                            isVisibleForDebugDrawer : Boolean = false)

    fun didEndSessionWithId(sessionId: String)
}
