/*
 * Callbacks a video player uses to report title changes, errors and playback state.
 */
package app.video

import videoplayer.VideoState

interface VideoPlayerListener {

    fun onVideoTitleChanged(videoTitle: String)
    fun onError(message: String)
    fun onPlayerStateChanged(state: VideoState)
}
