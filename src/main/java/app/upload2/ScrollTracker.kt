/*
 * Process-wide singleton registry of video players and their playback positions. Each video is
 * keyed by its URL, parent key and video key. registerPlayer stores a state, updatePlaybackState
 * edits the timestamp and playing flag of a stored one, and the release methods detach players but
 * keep the entry and its timestamp. setOnline forwards connectivity changes to each attached
 * player. It also caches preview URLs by video id and remembers one current video key; none of
 * this state is synchronized.
 */
package app.upload2

import videoplayer.OnlineStatusListener

object ScrollTracker {

    private val videoStates = mutableMapOf<VideoKey, VideoState>()
    private val previewUrls = mutableMapOf<String, String>()
    private var currentVideoKey: String? = null

    /**
     * Equality covers all three fields, so the same URL under another parentKey is a separate
     * entry. A null parentKey is a valid part of a key.
     */
    data class VideoKey(private val videoUrl: String?, private val parentKey: String?, private val videoKey: String)

    data class VideoState(var timestamp: Int, var isPlaying: Boolean, var player: OnlineStatusListener?)

    /**
     * Forgets every video state and preview URL, as when the screens are rebuilt.
     */
    fun reset() {
        videoStates.clear()
        previewUrls.clear()
        currentVideoKey = null
    }

    fun getPreviewUrl(videoId: String) = previewUrls[videoId]

    fun cachePreviewUrl(videoId: String, videoPreviewUrl: String) {
        previewUrls[videoId] = videoPreviewUrl
    }

    /**
     * A null videoUrl returns null without a lookup.
     */
    fun getVideoState(videoUrl: String?, parentKey: String?, videoKey: String) = if (videoUrl != null) videoStates[VideoKey(videoUrl, parentKey, videoKey)] else null

    /**
     * Returns an empty string rather than null when no key is set.
     */
    fun getCurrentVideoKey() = currentVideoKey ?: ""

    fun setCurrentVideoKey(videoKey: String) {
        currentVideoKey = videoKey
    }

    fun clearCurrentVideoKey() {
        currentVideoKey = null
    }

    fun setOnline(isOnline: Boolean) {
        videoStates.forEach { (_, videoState) ->
            videoState.player?.let {
                it.setOnline(isOnline)
                // Going offline also calls onNetworkLost, after setOnline(false).
                if (!isOnline) {
                    it.onNetworkLost()
                }
            }
        }
    }

    fun registerPlayer(player: OnlineStatusListener?, videoUrl: String?, parentKey: String?, videoKey: String?, timestamp: Int, isPlaying: Boolean) {
        // A null or empty URL or video key is ignored, so no partial keys are stored. A state
        // already stored under the same key is replaced, player included.
        if (videoUrl.isNullOrEmpty() || videoKey.isNullOrEmpty()) {
            return
        }

        videoStates[VideoKey(videoUrl, parentKey, videoKey)] = VideoState(timestamp, isPlaying, player)
    }

    fun updatePlaybackState(videoUrl: String?, parentKey: String?, videoKey: String?, timestamp: Int, isPlaying: Boolean) {
        if (videoUrl.isNullOrEmpty() || videoKey.isNullOrEmpty()) {
            return
        }

        // Only changes entries already registered; an unknown key does nothing.
        videoStates[VideoKey(videoUrl, parentKey, videoKey)]?.timestamp = timestamp
        videoStates[VideoKey(videoUrl, parentKey, videoKey)]?.isPlaying = isPlaying
    }

    fun releasePlayer(videoUrl: String?, parentKey: String?, videoKey: String) {
        if (videoUrl != null) {
            val videoState = videoStates[VideoKey(videoUrl, parentKey, videoKey)]
            // The entry stays in the map, so getVideoState can still return its timestamp after
            // release.
            videoState?.player?.clear()
            videoState?.player = null
        }
    }

    fun releaseOtherPlayers(videoUrl: String?, parentKey: String?, videoKey: String) {
        videoStates.forEach { (key, videoState) ->
            if (key != VideoKey(videoUrl, parentKey, videoKey) && videoState.isPlaying) {
                videoState.player?.let {
                    it.onNetworkLost()
                    videoState.player = null
                }
            }
        }
    }

    fun releasePlayers() {
        // filter builds a separate list first, so setting player to null during the loop does not
        // affect which states were picked.
        videoStates.values.filter { it.player != null }.forEach {
            it.player?.clear()
            it.player = null
        }
    }

    fun releasePlayingPlayers() {
        videoStates.forEach { (_, videoState) ->
            if (videoState.isPlaying && videoState.player != null) {
                videoState.player?.let {
                    it.onNetworkLost()
                    videoState.player = null
                }
            }
        }
    }
}
