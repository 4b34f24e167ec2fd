/*
 * Receives player events from JavaScript running in a WebView through @JavascriptInterface
 * methods, logs each one and forwards it to a VideoPlayerListener. The WebView calls these methods
 * on its own background thread, so every forward is launched on the main dispatcher through one
 * shared scope. Numeric strings are parsed to whole seconds, and error codes are mapped to YouTube
 * or Vimeo enums. A few error codes are logged but not forwarded.
 */
package videoplayer

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import util.objectIdString
import vimeo.VimeoError
import youtube.YoutubeError

class PlayerBridge(private val bridgeListener: VideoPlayerListener) {

    /**
     * SupervisorJob keeps one failing listener call from cancelling the scope and blocking later
     * events, and Main.immediate puts every listener call on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // region ----- JS Functions -----
    @JavascriptInterface
    fun sendYouTubeIFrameAPIReady() {
        // This event is only logged and is never forwarded to the listener, unlike onYoutubeReady.
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> Youtube IFrame API ready")
    }

    @JavascriptInterface
    fun onError(value: String) {
        AppLogger.error("PlayerBridge(${objectIdString(hashCode())}) --> onError: $value")

        when (val error = YoutubeError.fromValue(value)) {
            YoutubeError.INVALID_PARAMETER_IN_REQUEST -> {
                // Not reported to the listener
            }
            else -> {
                // The listener receives the mapped enum constant's name, not the raw value sent
                // from JavaScript.
                scope.launch {
                    bridgeListener.onError(error.name)
                }
            }
        }
    }

    @JavascriptInterface
    fun onVimeoError(value: String) {
        AppLogger.error("PlayerBridge(${objectIdString(hashCode())}) --> onVimeoError: $value")

        // This uses the same mapping as onError but with the Vimeo enum, and the three codes below
        // are dropped after logging.
        when (val error = VimeoError.fromValue(value)) {
            VimeoError.PLAYBACK_ERROR,
            VimeoError.NO_TITLE_ERROR,
            VimeoError.PLAY_INTERRUPTED_ERROR -> {
                //DO NOTHING
            }
            else -> {
                scope.launch {
                    bridgeListener.onError(error.name)
                }
            }
        }
    }

    @JavascriptInterface
    fun onVideoTitle(title: String?) {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoTitle: $title")
        scope.launch {
            bridgeListener.onVideoTitle(title)
        }
    }

    @JavascriptInterface
    fun onVideoDuration(secondsString: String?) {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoDuration: $secondsString")
        scope.launch {
            // The string is parsed through Float so fractional seconds work: "12.7" becomes 12 by
            // truncation, while null or non-numeric text such as "abc" becomes 0.
            bridgeListener.onVideoDuration(secondsString?.toFloatOrNull()?.toInt() ?: 0)
        }
    }

    @JavascriptInterface
    fun onVideoFraction(fraction: String) {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoFraction: $fraction")
        scope.launch {
            // The fraction is forwarded as the raw string, with no parsing or range check here.
            bridgeListener.onVideoFraction(fraction)
        }
    }

    @JavascriptInterface
    fun onVideoTime(secondString: String?) {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoTime: $secondString")
        scope.launch {
            // This uses the same parsing as onVideoDuration, so "3.9" becomes 3 and unparsable
            // text becomes 0.
            bridgeListener.onVideoTime(secondString?.toFloatOrNull()?.toInt() ?: 0)
        }
    }

    @JavascriptInterface
    fun onVideoStateUnstarted() {
        // Each state method maps to one fixed VideoState, and OFFLINE, ONLINE and UNKNOWN are
        // never sent from this class.
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoStateChanged: UNSTARTED")
        scope.launch {
            bridgeListener.onVideoStateChanged(VideoState.UNSTARTED)
        }
    }

    @JavascriptInterface
    fun onVideoStatePlaying() {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoStateChanged: PLAYING")
        scope.launch {
            bridgeListener.onVideoStateChanged(VideoState.PLAYING)
        }
    }

    @JavascriptInterface
    fun onVideoStatePaused() {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoStateChanged: PAUSED")
        scope.launch {
            bridgeListener.onVideoStateChanged(VideoState.PAUSED)
        }
    }

    @JavascriptInterface
    fun onVideoStateEnded() {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVideoStateChanged: ENDED")
        scope.launch {
            bridgeListener.onVideoStateChanged(VideoState.ENDED)
        }
    }

    @JavascriptInterface
    fun onYoutubeReady() {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onYoutubeReady()")
        scope.launch {
            bridgeListener.onYoutubeReady()
        }
    }

    @JavascriptInterface
    fun onVimeoReady() {
        AppLogger.debug("PlayerBridge(${objectIdString(hashCode())}) --> onVimeoReady()")
        scope.launch {
            bridgeListener.onVimeoReady()
        }
    }
    // endregion
}
