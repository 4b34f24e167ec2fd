package com.zennetec.nowviews.videoenabledwebview

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a web page's video full screen: the page's custom view goes into [activityVideoView]
 * while [activityNonVideoView] is hidden, and back when the video leaves full screen.
 * [loadingView], when given, is shown while the video loads.
 */
open class VideoEnabledWebChromeClient(
    private val activity: Activity?,
    private val activityNonVideoView: View?,
    private val activityVideoView: ViewGroup?,
    private val loadingView: View?,
    private val webView: VideoEnabledWebView?,
) : WebChromeClient() {

    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val container = activityVideoView
        if (container == null) {
            callback.onCustomViewHidden()
            return
        }
        videoView = view
        videoViewCallback = callback
        activityNonVideoView?.visibility = View.INVISIBLE
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container.visibility = View.VISIBLE
        webView?.isVideoFullscreen = true
    }

    override fun onHideCustomView() {
        val view = videoView ?: return
        activityVideoView?.removeView(view)
        activityVideoView?.visibility = View.INVISIBLE
        activityNonVideoView?.visibility = View.VISIBLE
        videoViewCallback?.onCustomViewHidden()
        videoView = null
        videoViewCallback = null
        webView?.isVideoFullscreen = false
    }

    override fun getVideoLoadingProgressView(): View? = loadingView ?: super.getVideoLoadingProgressView()

    override fun getDefaultVideoPoster(): Bitmap? = super.getDefaultVideoPoster()

    /** Leaves full screen if a video is shown there; true when it did. */
    fun onBackPressed(): Boolean {
        if (videoView == null) return false
        onHideCustomView()
        return true
    }
}
