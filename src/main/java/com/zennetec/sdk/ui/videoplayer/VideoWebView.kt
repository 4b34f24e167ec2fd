/*
 * Loads a generated HTML page around a YouTube embed, a Vimeo embed or a plain video element. It
 * then drives that page with short script calls such as playVideo(), pauseVideo(), stopVideo() and
 * seekTo(s). The ready flag gates those calls: load clears it, and page callbacks set it. Until
 * then, play only records playWhenReady, and the first UNSTARTED state turns that into playback.
 * currentSecond, videoDuration and videoState mirror what the page last reported.
 */
package com.zennetec.sdk.ui.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.webkit.WebChromeClient
import app.video.VideoPlayerListener as PlayerStateListener
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView
import org.json.JSONObject
import util.VideoUrlUtils
import videoplayer.OnlineStatusListener
import videoplayer.PlayerBridge
import videoplayer.VideoPlayerListener
import videoplayer.VideoState

/**
 * The web player behind [SuperVideoView]: YouTube and Vimeo links play in their embed players,
 * other links in an HTML5 video element. The page reports through [PlayerBridge]; states go to the
 * attached state listeners and positions to [progressListener]. ScrollTracker holds it as the
 * session's player, so it follows connectivity and is paused when another video starts.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class VideoWebView(context: Context) : VideoEnabledWebView(context), VideoPlayerListener, OnlineStatusListener {

    var videoUrl: String? = null
        private set
    var currentSecond: Int = 0
        private set
    var videoDuration: Int = 0
        private set
    var videoState: VideoState = VideoState.UNKNOWN
        private set

    /** Called with the progress in percent, the current second and the duration in seconds. */
    var progressListener: ((Int, Int, Int) -> Unit)? = null

    /**
     * Keeps insertion order and ignores a listener added twice.
     */
    private val stateListeners = LinkedHashSet<PlayerStateListener>()
    private var ready = false
    /**
     * Remembers a play request made before the page is ready.
     */
    private var playWhenReady = false
    /**
     * Starts true, so a first setOnline(true) dispatches nothing.
     */
    private var online = true

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        setBackgroundColor(Color.BLACK)
        webChromeClient = WebChromeClient()
        // The page scripts call the bridge by this name, and it routes their calls back into the
        // callbacks below.
        addJavascriptInterface(PlayerBridge(this), BRIDGE)
    }

    /**
     * Loads [url] at [timestamp] seconds. With [hideOverlay] the app's controls are hidden, so the
     * embed player shows its own.
     */
    fun load(url: String, timestamp: Int, autoPlay: Boolean, hideOverlay: Boolean) {
        videoUrl = url
        currentSecond = timestamp
        // The duration is reset until the new page reports one, so onVideoTime reports 0 percent
        // in the meantime.
        videoDuration = 0
        ready = false
        playWhenReady = autoPlay
        // A negative timestamp starts the page at 0, but currentSecond keeps the value as passed.
        val start = timestamp.coerceAtLeast(0)
        val page = when {
            // A YouTube URL with no extractable id yields an empty video id.
            VideoUrlUtils.isYouTubeUrl(url) -> youTubePage(VideoUrlUtils.youTubeId(url).orEmpty(), start, autoPlay, hideOverlay)
            VideoUrlUtils.isVimeoUrl(url) -> vimeoPage(VideoUrlUtils.toEmbedUrl(url), start, autoPlay, hideOverlay)
            else -> html5Page(url, start, autoPlay, hideOverlay)
        }
        // Gives the inline HTML an https base URL instead of loading it as bare data.
        loadDataWithBaseURL(BASE_URL, page, "text/html", "utf-8", null)
    }

    /** Inline playback: the video plays in place. */
    fun moveToInline() {
        play()
    }

    fun play() {
        // Before the page is ready, this only queues the play request, which onVideoStateChanged
        // replays on UNSTARTED.
        if (ready) runScript("playVideo()") else playWhenReady = true
    }

    fun pause() {
        // Clears any queued play, so a pause before ready also cancels autoplay-on-ready.
        playWhenReady = false
        if (ready) runScript("pauseVideo()")
    }

    /** The video reached its end: back to the start, paused. */
    fun ended() {
        playWhenReady = false
        currentSecond = 0
        if (ready) runScript("stopVideo()")
        // Listeners see 0 percent at second 0, while the known duration is kept.
        progressListener?.invoke(0, 0, videoDuration)
    }

    /** Seeks to [progress] percent of the duration. */
    fun setProgress(progress: Int) {
        // For example, a duration of 200 s at 25 gives second 50; 150 is clamped to 100, giving
        // 200.
        val second = videoDuration * progress.coerceIn(0, 100) / 100
        currentSecond = second
        if (ready) runScript("seekTo($second)")
    }

    fun addStateListener(listener: PlayerStateListener) {
        stateListeners.add(listener)
    }

    /** Makes [listener] the only state listener. */
    fun attachStateListener(listener: PlayerStateListener) {
        stateListeners.clear()
        stateListeners.add(listener)
    }

    private fun runScript(script: String) {
        evaluateJavascript(script, null)
    }

    private fun dispatchState(state: VideoState) {
        videoState = state
        // Iterates over a copy, so a listener may add or remove listeners during the callback
        // without breaking the loop.
        stateListeners.toList().forEach { it.onPlayerStateChanged(state) }
    }

    // region VideoPlayerListener (page callbacks, on the main thread)
    override fun onVideoStateChanged(videoState: VideoState) {
        // Any state report means the page's player exists, so scripts may run from now on.
        ready = true
        // This is where a play request queued by play() or by load's autoPlay is carried out.
        if (videoState == VideoState.UNSTARTED && playWhenReady) {
            runScript("playVideo()")
        }
        dispatchState(videoState)
    }

    override fun onVideoTitle(videoTitle: String?) {
        stateListeners.toList().forEach { it.onVideoTitleChanged(videoTitle.orEmpty()) }
    }

    override fun onVideoTime(second: Int) {
        currentSecond = second
        // For example, second 30 of a 120 s video gives 25; with no duration known yet, progress
        // is 0.
        val progress = if (videoDuration > 0) (second * 100 / videoDuration).coerceIn(0, 100) else 0
        progressListener?.invoke(progress, second, videoDuration)
    }

    override fun onYoutubeReady() {
        ready = true
    }

    override fun onVimeoReady() {
        ready = true
    }

    override fun onVideoDuration(seconds: Int) {
        videoDuration = seconds
    }

    override fun onVideoFraction(fraction: String) {
        // The buffered fraction is not shown.
    }

    override fun onError(message: String) {
        stateListeners.toList().forEach { it.onError(message) }
    }
    // endregion

    // region OnlineStatusListener
    override fun onNetworkLost() {
        pause()
    }

    override fun clear() {
        // pause must run while ready is still true, or its pauseVideo script would be skipped.
        pause()
        ready = false
        stopLoading()
        loadUrl("about:blank")
        // The state is reset without dispatch, so listeners are not told.
        videoState = VideoState.UNKNOWN
    }

    override fun setOnline(isAvailable: Boolean) {
        // Repeated reports of the same connectivity are dropped, so listeners only hear real
        // changes.
        if (online == isAvailable) return
        online = isAvailable
        dispatchState(if (isAvailable) VideoState.ONLINE else VideoState.OFFLINE)
    }
    // endregion

    private companion object {
        const val BRIDGE = "AndroidPlayer"
        const val BASE_URL = "https://localhost/"
        /**
         * Fills the whole view with the player on black, with no margin or scrolling.
         */
        const val HEAD = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}" +
            "#player,iframe,video{width:100%;height:100%;border:0}</style></head><body>"

        /**
         * Turns a Boolean into the 1 or 0 the player parameters expect.
         */
        fun flag(value: Boolean) = if (value) 1 else 0

        /**
         * JSONObject.quote turns the id into a quoted, escaped JS string literal. The state codes
         * -1, 1, 2 and 0 map to unstarted, playing, paused and ended. Position and buffered
         * fraction are polled every 1000 ms once ready, and the duration is sent again each time
         * playback starts.
         */
        fun youTubePage(videoId: String, start: Int, autoPlay: Boolean, controls: Boolean) = HEAD +
            "<div id=\"player\"></div><script src=\"https://www.youtube.com/iframe_api\"></script><script>" +
            "var player;var ready=false;" +
            "function onYouTubeIframeAPIReady(){$BRIDGE.sendYouTubeIFrameAPIReady();" +
            "player=new YT.Player('player',{videoId:${JSONObject.quote(videoId)}," +
            "playerVars:{playsinline:1,rel:0,controls:${flag(controls)},start:$start,autoplay:${flag(autoPlay)}}," +
            "events:{onReady:function(){ready=true;$BRIDGE.onYoutubeReady();" +
            "$BRIDGE.onVideoTitle(player.getVideoData().title);$BRIDGE.onVideoDuration(String(player.getDuration()));}," +
            "onStateChange:function(e){switch(e.data){case -1:$BRIDGE.onVideoStateUnstarted();break;" +
            "case 1:$BRIDGE.onVideoDuration(String(player.getDuration()));$BRIDGE.onVideoStatePlaying();break;" +
            "case 2:$BRIDGE.onVideoStatePaused();break;case 0:$BRIDGE.onVideoStateEnded();break;}}," +
            "onError:function(e){$BRIDGE.onError(String(e.data));}}});" +
            "setInterval(function(){if(ready){$BRIDGE.onVideoTime(String(player.getCurrentTime()));" +
            "$BRIDGE.onVideoFraction(String(player.getVideoLoadedFraction()));}},1000);}" +
            "function playVideo(){player.playVideo();}function pauseVideo(){player.pauseVideo();}" +
            "function stopVideo(){player.seekTo(0,true);player.pauseVideo();}function seekTo(s){player.seekTo(s,true);}" +
            "</script></body></html>"

        /**
         * The whole iframe src is HTML-encoded for the attribute, and the start time goes in the
         * #t=Ns fragment. Once ready, the page reports UNSTARTED, which lets a queued play
         * proceed.
         */
        fun vimeoPage(embedUrl: String, start: Int, autoPlay: Boolean, controls: Boolean) = HEAD +
            "<iframe id=\"player\" allow=\"autoplay; fullscreen\" src=\"" +
            TextUtils.htmlEncode("$embedUrl?playsinline=1&controls=${flag(controls)}&autoplay=${flag(autoPlay)}#t=${start}s") +
            "\"></iframe><script src=\"https://player.vimeo.com/api/player.js\"></script><script>" +
            "var player=new Vimeo.Player(document.getElementById('player'));" +
            "player.ready().then(function(){$BRIDGE.onVimeoReady();" +
            "player.getVideoTitle().then(function(t){$BRIDGE.onVideoTitle(t);});" +
            "player.getDuration().then(function(d){$BRIDGE.onVideoDuration(String(d));});" +
            "$BRIDGE.onVideoStateUnstarted();});" +
            "player.on('play',function(){$BRIDGE.onVideoStatePlaying();});" +
            "player.on('pause',function(){$BRIDGE.onVideoStatePaused();});" +
            "player.on('ended',function(){$BRIDGE.onVideoStateEnded();});" +
            "player.on('timeupdate',function(d){$BRIDGE.onVideoTime(String(d.seconds));});" +
            "player.on('progress',function(d){$BRIDGE.onVideoFraction(String(d.percent));});" +
            "player.on('error',function(e){$BRIDGE.onVimeoError(String(e.name));});" +
            "function playVideo(){player.play();}function pauseVideo(){player.pause();}" +
            "function stopVideo(){player.setCurrentTime(0);player.pause();}function seekTo(s){player.setCurrentTime(s);}" +
            "</script></body></html>"

        /**
         * On the first loadedmetadata only, the page seeks to the start and reports UNSTARTED, and
         * autoplays if asked. A pause at the end is not reported, so ended is not followed by
         * paused. The buffered fraction is the end of the last buffered range divided by the
         * duration, and an error with no code is reported as code 0.
         */
        fun html5Page(url: String, start: Int, autoPlay: Boolean, controls: Boolean) = HEAD +
            "<video id=\"player\" playsinline preload=\"metadata\"" + (if (controls) " controls" else "") +
            " src=\"" + TextUtils.htmlEncode(url) + "\"></video><script>" +
            "var v=document.getElementById('player');var started=false;" +
            "v.addEventListener('loadedmetadata',function(){$BRIDGE.onVideoDuration(String(v.duration));" +
            "if(!started){started=true;if($start>0)v.currentTime=$start;$BRIDGE.onVideoStateUnstarted();" +
            (if (autoPlay) "v.play();" else "") + "}});" +
            "v.addEventListener('playing',function(){$BRIDGE.onVideoStatePlaying();});" +
            "v.addEventListener('pause',function(){if(!v.ended)$BRIDGE.onVideoStatePaused();});" +
            "v.addEventListener('ended',function(){$BRIDGE.onVideoStateEnded();});" +
            "v.addEventListener('timeupdate',function(){$BRIDGE.onVideoTime(String(v.currentTime));});" +
            "v.addEventListener('progress',function(){if(v.duration>0&&v.buffered.length)" +
            "$BRIDGE.onVideoFraction(String(v.buffered.end(v.buffered.length-1)/v.duration));});" +
            "v.addEventListener('error',function(){$BRIDGE.onError('MEDIA_ERROR_'+(v.error?v.error.code:0));});" +
            "function playVideo(){v.play();}function pauseVideo(){v.pause();}" +
            "function stopVideo(){v.pause();v.currentTime=0;}function seekTo(s){v.currentTime=s;}" +
            "</script></body></html>"
    }
}
