/*
 * Receives the player events forwarded by PlayerBridge, with times in whole seconds and errors as
 * enum names.
 */
package videoplayer

interface VideoPlayerListener {
    fun onVideoStateChanged(videoState: VideoState)
    fun onVideoTitle(videoTitle: String?)
    fun onVideoTime(second: Int)
    fun onYoutubeReady()
    fun onVimeoReady()
    fun onVideoDuration(seconds: Int)
    fun onVideoFraction(fraction: String)
    fun onError(message: String)
}
