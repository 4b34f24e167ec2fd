/*
 * Shows a video inside a frame layout, first as a preview and then, on a tap, as a VideoWebView
 * with an overlay of player controls. The playback position and playing flag are written to the
 * shared ScrollTracker under the URL, parent key and a per-view key. They are read back whenever
 * the view reloads, comes back online or returns from full screen. onPlayerStateChanged drives
 * control visibility, and the first UNSTARTED state after showEmbeddedPlayer goes to
 * setPlaybackModeChanged, which either moves the player inline or opens full screen. Controls hide
 * after a delay: a Timer task posts HideControlsTask to the main looper. During a sync the view
 * starts in disabled mode and only shows the error state.
 */
package com.zennetec.sdk.ui.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import javax.inject.Provider
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode.FULL_SCREEN
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode.INLINE
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel.Orientation.VERTICAL
import com.zennetec.sdk.rest.models.sgv.views.VideoPreviewSGVModel
import com.zennetec.sdk.ui.sgv.views.VideoPreviewView2
import app.core2.DrawableIds
import app.core2.ServiceNowManager
import app.core2.StringIds
import app.databinding.PlayerControlsBinding
import logging.Logger
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import app.upload2.CleartextPolicy
import app.upload2.ScrollTracker
import util.VideoUrlUtils
import app.upload2.setGone
import app.video.VideoPlayerListener
import videoplayer.VideoState
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject

class SuperVideoView(context: Context, attrs: AttributeSet?) : SixteenByNineFrameLayout(context, attrs), VideoPlayerListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the preview, the web player and the controls overlay; a view added later is drawn
     * above those added before it, so the order of addView calls decides what is on top.
     */
    var videoContainer = FrameLayout(context)
    var parentKey: String? = null
        private set
    var videoUrl: String? = null
        private set
    private var videoState: VideoState = VideoState.UNKNOWN
    /**
     * Random per-view key that, together with the URL and parentKey, identifies this view's
     * session in ScrollTracker; loadEmbeddedVideo can replace it with the tracker's current key.
     */
    var videoKey: String = UUID.randomUUID().toString()
        private set
    var playbackMode: PlaybackMode? = FULL_SCREEN
        private set
    /**
     * Replaced on each restart, because a cancelled java.util.Timer cannot schedule tasks again.
     */
    private var hideTimer = Timer()
    /**
     * Bound to the main looper so that work started from the timer thread can reach the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by showEmbeddedPlayer; the next UNSTARTED state clears it and applies playbackMode
     * through setPlaybackModeChanged.
     */
    private var pendingPlayback: Boolean = false
    private var pendingReplay: Boolean = false
    /**
     * Set false by an OFFLINE state, or by loadEmbeddedVideo when the preview title is empty or
     * the view is disabled; while false, the overlay ignores taps.
     */
    private var online = true
    /**
     * Read once at construction from the sync flag; when set, init inflates no controls and shows
     * the error state instead.
     */
    private var isDisabledMode = false

    /**
     * When set, it is called for every full-screen request in place of launching
     * FullScreenVideoActivity.
     */
    var fullScreenListener: ((SuperVideoView) -> Unit)? = null

    /**
     * Inflated in init outside disabled mode; in disabled mode ensureControlsBound inflates it on
     * the error path.
     */
    lateinit var controlsBinding: PlayerControlsBinding

    /**
     * Created lazily by showEmbeddedPlayer and replaced by setFullScreenResult; getPlayer and
     * loadVideo check isInitialized before using it.
     */
    lateinit var videoWebView: VideoWebView
    lateinit var videoPreviewView: VideoPreviewView2

    @Inject
    lateinit var themeColors: Provider<ThemeColors>

    /**
     * Stores the URL, parent key and mode, then starts playback. If a session is already tracked,
     * the player resumes at the stored timestamp. Otherwise a not-playing session is registered at
     * timestamp. On the first call, before any player exists, showEmbeddedPlayer builds the player
     * and calls back here; the session registered just before is then found, so loading starts at
     * its stored timestamp. A null URL only updates the fields and the overlay.
     */
    fun loadVideo(
        videoUrl: String?,
        parentKey: String? = null,
        playbackMode: PlaybackMode = FULL_SCREEN,
        timestamp: Int = 0,
        isAutoPlay: Boolean = false,
        isFullscreenMode: Boolean = false,
        hideOverlay: Boolean = false
    ) {
        this.videoUrl = videoUrl
        this.parentKey = parentKey
        this.playbackMode = playbackMode

        // The listeners are dropped too, so the hidden overlay does not react to taps until
        // bindControls sets them again.
        if (hideOverlay) {
            controlsBinding.root.setGone()
            controlsBinding.root.setOnTouchListener(null)
            controlsBinding.root.setOnClickListener(null)
        }

        videoUrl?.let {
            val tracker = ScrollTracker
            val session = tracker.getVideoState(it, parentKey, videoKey)
            if (session != null) {
                // A session that was playing is reloaded with autoplay set, and so is any load
                // made while in full-screen mode.
                val pauseCondition = if (isFullscreenMode) true else session.isPlaying
                videoWebView.load(it, session.timestamp, pauseCondition, hideOverlay)
            } else {
                // Registering before the load means that later lookups with this key, including
                // the call back from showEmbeddedPlayer, find the session.
                tracker.registerPlayer(null, it, parentKey, videoKey, timestamp, false)
                if (this::videoWebView.isInitialized) {
                    videoWebView.load(it, timestamp, isAutoPlay, hideOverlay)
                } else {
                    showEmbeddedPlayer(removeVideoPreview = false, hideOverlay = hideOverlay)
                }
            }
        }
    }

    /**
     * Runs once the player reports UNSTARTED after showEmbeddedPlayer. A null mode falls to the
     * else branch: it opens full screen like FULL_SCREEN, but leaves the current key and
     * exitFullScreen alone.
     */
    fun setPlaybackModeChanged(
        playbackMode: PlaybackMode?
    ) {
        val tracker = ScrollTracker
        // Other players are released before the branch; INLINE makes this key the current one
        // and FULL_SCREEN clears the current key.
        tracker.releaseOtherPlayers(videoUrl, parentKey, videoKey)
        when (playbackMode) {
            INLINE -> {
                tracker.setCurrentVideoKey(videoKey)
                videoWebView.moveToInline()
            }

            FULL_SCREEN -> {
                tracker.clearCurrentVideoKey()
                // exitFullScreen acts only when the full-screen activity is not in front and a
                // preview exists; it then swaps the web player back for the preview before full
                // screen opens.
                exitFullScreen()
                // The Elvis operator launches the activity only when the listener is null, because
                // a safe call on a null receiver yields null.
                fullScreenListener?.invoke(this) ?: FullScreenVideoActivity.launch(this)
            }

            else -> {
                fullScreenListener?.invoke(this) ?: FullScreenVideoActivity.launch(this)
            }
        }
    }

    /**
     * Does nothing until showVideoPreview has created a preview.
     */
    fun removeVideoPreview() {
        if (this::videoPreviewView.isInitialized) {
            videoContainer.removeView(videoPreviewView.view)
        }
    }

    fun addVideoStateListener(videoStateListener: VideoPlayerListener) {
        videoWebView.addStateListener(videoStateListener)
    }

    fun getCurrentSecond(): Int {
        return videoWebView.currentSecond
    }

    /**
     * Stores a not-playing session at second 0 under the given URL and this view's keys, without
     * loading anything.
     */
    fun preloadVideo(videoUrl: String?) {
        ScrollTracker.updatePlaybackState(videoUrl, parentKey, videoKey, 0, false)
    }

    /**
     * Each state is first mirrored into ScrollTracker with the player's current second; the player
     * object is passed only while PLAYING and null otherwise. After that, the state picks the
     * control visibility or an action.
     */
    override fun onPlayerStateChanged(state: VideoState) {
        Logger.log("Video sate is: $state")
        this.videoState = state
        val videoUrl = videoUrl
        if (videoUrl != null) {
            val videoPlayer = if (state == VideoState.PLAYING) {
                videoWebView
            } else {
                null
            }
            ScrollTracker.registerPlayer(
                videoPlayer,
                videoUrl,
                parentKey,
                videoKey,
                videoWebView.currentSecond,
                state == VideoState.PLAYING
            )
        }

        when (state) {
            VideoState.OFFLINE -> {
                online = false
                showErrorState()
            }
            // The state was just registered above, so the loadVideo in restoreVideo finds a
            // session and resumes at the player's current second rather than at 0.
            VideoState.ONLINE -> {
                online = true
                restoreVideo()
            }
            // UNSTARTED follows every load; only the one that comes after showEmbeddedPlayer
            // applies the playback mode.
            VideoState.UNSTARTED -> {
                if (pendingPlayback) {
                    pendingPlayback = false
                    setPlaybackModeChanged(playbackMode)
                }
            }
            VideoState.PLAYING -> {
                controlsBinding.rewindButton.visibility = View.GONE
                controlsBinding.playButton.visibility = View.VISIBLE
                controlsBinding.closeButton.visibility = View.GONE
            }

            VideoState.PAUSED -> {
                controlsBinding.rewindButton.visibility = View.VISIBLE
                controlsBinding.playButton.visibility = View.GONE
                controlsBinding.closeButton.visibility = View.GONE

                // A pause can return this view to its preview when no full-screen activity is in
                // front.
                exitFullScreen()
            }

            VideoState.ENDED -> {
                videoWebView.ended()
            }

            else -> {
                controlsBinding.rewindButton.visibility = View.GONE
                controlsBinding.playButton.visibility = View.GONE
                controlsBinding.closeButton.visibility = View.GONE
            }
        }
    }

    private fun restoreVideo() {
        loadVideo(videoUrl, parentKey, playbackMode ?: FULL_SCREEN, 0, false)
    }

    /**
     * A null or empty title keeps the previous description.
     */
    override fun onVideoTitleChanged(videoTitle: String) {
        if (!videoTitle.isNullOrEmpty()) {
            contentDescription = videoTitle
        }
    }

    fun getPlayer(): VideoWebView? {
        return if (this::videoWebView.isInitialized) videoWebView else null
    }

    /**
     * Injection runs first so that themeColors is set before showVideoPreview builds a preview.
     */
    init {
        ServiceNowManager.getInstance().graph.injectVideoView(this)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = resources.getString(StringIds.videoPlayerDescription)

        videoContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        videoContainer.contentDescription = resources.getString(StringIds.videoPlayerDescription)

        isDisabledMode = ServiceNowManager.getInstance().isSyncing
        if (isDisabledMode) {
            addView(videoContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            showErrorState()
        } else {
            // Inflating with attach set puts the controls into videoContainer before the container
            // itself is added to this view.
            controlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), videoContainer, true)
            addView(videoContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            bindControls()
        }
    }

    /**
     * Each setter replaces the previous handler, so the repeated calls from showEmbeddedPlayer and
     * loadEmbeddedVideo do not stack listeners.
     */
    private fun bindControls() {
        controlsBinding.rewindButton.setOnClickListener {
            toggleControls()
        }

        controlsBinding.playButton.setOnClickListener {
            if (VideoUrlUtils.isDirectUrl(videoWebView.videoUrl)) {
                pendingReplay = true
            }
            videoWebView.play()
            showControls()
        }

        controlsBinding.closeButton.setOnClickListener {
            videoWebView.pause()
            showControls()
        }

        controlsBinding.backButton.setOnClickListener {
            fullScreenListener?.invoke(this) ?: FullScreenVideoActivity.launch(this)
        }

        controlsBinding.seekBar.setOnSeekBarChangeListener(this)

        // The touch listener below consumes raw touches, so this click path runs mainly through
        // performClick, as used by accessibility actions, and toggles only when an accessibility
        // service is enabled.
        controlsBinding.root.setOnClickListener {
            if (AccessibilityHelper.isAccessibilityServiceEnabled(context) && online && CleartextPolicy.isCleartextBlocked(
                    context
                )
            ) {
                toggleControls()
            }
        }

        controlsBinding.root.setOnTouchListener { _, event ->
            if (online && CleartextPolicy.isCleartextBlocked(context)) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        toggleControls()
                    }
                }
            }
            // Returning true consumes every touch, offline ones included, so views beneath the
            // overlay never receive it.
            true
        }
    }

    /**
     * Each callback updates the tracker, the seek bar and the time label, and ends the video when
     * the current second equals the duration. For example, with a 120-second video, second 120
     * triggers ended. Second 0 is skipped, so a duration of 0 cannot end a video at its start.
     */
    private fun bindProgressListener() {
        videoWebView.progressListener = { progress: Int, currentSecond: Int, _: Int ->
            Logger.log("Progress: progress:$progress, currentSecond:$currentSecond")
            videoUrl?.let {
                ScrollTracker.registerPlayer(
                    videoWebView,
                    it,
                    parentKey,
                    videoKey,
                    currentSecond,
                    videoState == VideoState.PLAYING
                )
            }

            controlsBinding.seekBar.progress = progress
            showTime(currentSecond)
            if (currentSecond != 0) {
                val videoTotalDurationSeconds = videoWebView.videoDuration
                if (currentSecond == videoTotalDurationSeconds) {
                    videoWebView.ended()
                }
            }
        }

    }

    /**
     * Builds a new player or detaches the existing one, stacks the controls above it, rebinds the
     * handlers and reloads from the tracked state. Setting pendingPlayback makes the next
     * UNSTARTED apply the playback mode.
     */
    fun showEmbeddedPlayer(removeVideoPreview: Boolean, backFromFullScreen: Boolean = false, hideOverlay: Boolean = false) {
        Logger.log("TEST>> showEmbeddedPlayer removeVideoPreview: $removeVideoPreview, videoPreviewView.isInitialized: ${this::videoPreviewView.isInitialized}")
        if (removeVideoPreview) {
            this.removeVideoPreview()
        }
        if (!this::videoWebView.isInitialized || backFromFullScreen) {
            videoWebView = VideoWebView(context)
        } else {
            // Detaching first keeps the addView below from failing on a view that already has a
            // parent.
            if (videoContainer.indexOfChild(videoWebView) != -1) {
                videoContainer.removeView(videoWebView)
            }
        }
        bindProgressListener()
        attachVideoStateListener(this)
        videoContainer.addView(videoWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Adding the overlay after the player places it last in the container, so it is drawn over
        // the player.
        attachControls()
        bindControls()
        pendingPlayback = true
        loadVideo(videoUrl, parentKey, playbackMode ?: FULL_SCREEN, 0, false, hideOverlay = hideOverlay)
    }

    /**
     * Does nothing while the full-screen activity is in front or before a preview exists.
     * Otherwise it detaches the web player and rebuilds the preview through loadEmbeddedVideo.
     */
    fun exitFullScreen() {
        if (!FullScreenVideoActivity.isActivityInForeground && this::videoPreviewView.isInitialized) {
            addVideoStateListener(this)
            videoContainer.removeView(videoWebView)
            loadEmbeddedVideo(videoUrl, parentKey, playbackMode ?: FULL_SCREEN)
        }
    }

    override fun onError(message: String) {
        Logger.log("Video error - embedded video player: %s", message)
        showErrorState()
    }


    /**
     * Only user drags seek. The bar works in percent, so with a 200-second video, progress 30
     * shows 200 / 100 * 30 = 60 seconds, while the player receives the percent itself.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val videoTotalDurationSeconds = videoWebView.videoDuration
            val second: Int = ((videoTotalDurationSeconds.toFloat() / 100f) * progress).toInt()
            Logger.log("SeekTo -> second:$second")
            videoWebView.setProgress(progress)
            showTime(second)
            showControls()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Replaces any earlier preview with one for the current URL; it is added last, so it covers
     * views already in the container.
     */
    fun showVideoPreview() {
        val orientation = VERTICAL
        val sgvModel = VideoPreviewSGVModel("111", videoUrl)
        removeVideoPreview()
        videoPreviewView = VideoPreviewView2(context, sgvModel, orientation, parentKey, themeColors)
        videoContainer.addView(videoPreviewView.view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun attachVideoStateListener(videoStateListener: VideoPlayerListener) {
        videoWebView.attachStateListener(videoStateListener)
    }

    /**
     * Asks ScrollTracker to release players other than this one. It then builds the player if
     * needed and flips the overlay; showing the overlay also restarts the hide timer.
     */
    fun toggleControls() {
        val tracker = ScrollTracker
        tracker.releaseOtherPlayers(videoUrl, parentKey, videoKey)
        val session = tracker.getVideoState(videoUrl, parentKey, videoKey)
        // The inline player is built lazily on the first tap, or again when a tracked session is
        // not playing.
        if (!this::videoWebView.isInitialized || (session != null && !session.isPlaying)) {
            showEmbeddedPlayer(true)
        }

        if (isControlsVisible()) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * 3725 seconds gives 1:02:05 and 125 gives 2:05; minutes are zero-padded only when hours are
     * shown.
     */
    fun formatTime(timeInSeconds: Int): String {
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60

        return if (hours > 0) {
            String.format("$hours:%02d:%02d", minutes, seconds)
        } else {
            String.format("$minutes:%02d", seconds)
        }
    }

    /**
     * Applies the position returned from full screen by turning seconds into seek-bar percent, so
     * 45 of 180 seconds gives 25. Second 0 maps straight to 0 without reading the duration. The
     * tracker is updated with the old player before a new VideoWebView replaces it. The view then
     * returns to the preview in FULL_SCREEN mode, or reloads inline otherwise.
     */
    fun setFullScreenResult(data: Intent) {
        tag = null
        val second: Int = data.getIntExtra("video_timestamp", 0)
        val progress: Int = if (second == 0) {
            0
        } else {
            (second * 100f / videoWebView.videoDuration).toInt()
        }
        controlsBinding.seekBar.progress = progress
        showTime(second)
        ScrollTracker.registerPlayer(
            videoWebView,
            videoUrl,
            parentKey,
            videoKey,
            second,
            videoState == VideoState.PLAYING
        )
        videoWebView = VideoWebView(context)
        if (playbackMode == FULL_SCREEN) {
            exitFullScreen()
        } else {
            loadEmbeddedVideo(videoUrl, parentKey, INLINE)
        }
    }

    /**
     * Runs on the main thread through HideControlsTask; the rewind button is hidden only when the
     * player reports PLAYING.
     */
    fun hideControls() {
        Logger.log("Hide controls")
        if (videoWebView.videoState == VideoState.PLAYING) {
            controlsBinding.rewindButton.visibility = View.GONE
        }
        controlsBinding.rootLayout.visibility = View.GONE
    }

    /**
     * Loads in preview mode: stores the fields, adds the controls and then the preview on top, and
     * derives online from the tracker's preview title. A null or non-empty title counts as online,
     * an empty one as offline, and disabled mode is always offline.
     */
    fun loadEmbeddedVideo(
        videoUrl: String?,
        parentKey: String? = null,
        playbackMode: PlaybackMode = FULL_SCREEN
    ) {
        this.videoUrl = videoUrl
        this.parentKey = parentKey
        this.playbackMode = playbackMode

        attachControls()
        showVideoPreview()

        val normUrl = VideoUrlUtils.normalize(videoUrl)
        val tracker = ScrollTracker
        val title = tracker.getPreviewUrl(normUrl)
        online = !isDisabledMode && (title == null || title.isNotEmpty())

        // Handlers are rebound only once this view has a parent.
        if (parent != null) {
            bindControls()
        }

        // Returning inline while the current key's session is playing adopts that key, so the
        // position carries over to this view.
        if (playbackMode == INLINE && tracker.getCurrentVideoKey().isNotEmpty()) {
            val session = tracker.getVideoState(videoUrl, parentKey, tracker.getCurrentVideoKey())
            if (session != null && session.isPlaying) {
                videoKey = tracker.getCurrentVideoKey()
                tracker.clearCurrentVideoKey()
                showEmbeddedPlayer(true)
            }
        }
    }


    fun isControlsVisible() = controlsBinding.rootLayout.visibility == VISIBLE

    fun isPlaying() = videoState == VideoState.PLAYING

    private fun showTime(second: Int) {
        controlsBinding.timeText.text = formatTime(second)
    }

    /**
     * Once an accessibility service is seen, the shared hideDelayMillis rises to 10000 ms for
     * every view, and it is never set back to 3000.
     */
    private fun restartHideTimer() {
        hideTimer.cancel()
        hideTimer = Timer()
        context?.let {
            if (AccessibilityHelper.isAccessibilityServiceEnabled(it)) {
                hideDelayMillis = 10000L
            }
        }
        hideTimer.schedule(
            object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the timer's background thread, so the hide is
                    // posted to the main-looper handler.
                    handler.post(HideControlsTask(this@SuperVideoView))
                }
            },
            hideDelayMillis
        )
    }

    private fun ensureControlsBound() {
        if (!this::controlsBinding.isInitialized) {
            controlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), videoContainer, true)
        }
    }

    /**
     * Shows the unavailable title and bar with the controls layout hidden. A fixed height from 1
     * to 107 px hides the cover image, so 90 px hides it, while MATCH_PARENT (-1), WRAP_CONTENT
     * (-2), 0 or 200 px show it.
     */
    private fun showErrorState() {
        ensureControlsBound()
        controlsBinding.rootLayout.visibility = View.GONE
        controlsBinding.controlsBar.visibility = View.VISIBLE
        val height = controlsBinding.root.layoutParams.height
        // Too little room for the image on very small players
        if (1 <= height && height < 108) {
            controlsBinding.coverImage.visibility = View.GONE
        } else {
            controlsBinding.coverImage.setImageResource(DrawableIds.videoUnavailable)
        }
        controlsBinding.titleView.setText(StringIds.videoUnavailable)
        controlsBinding.controlsBar.visibility = View.VISIBLE
    }

    /**
     * Removing first prevents addView from failing on an attached view, and moves the overlay to
     * the end of the child order.
     */
    private fun attachControls() {
        if (videoContainer.indexOfChild(controlsBinding.root) != -1) {
            videoContainer.removeView(controlsBinding.root)
        }
        videoContainer.addView(controlsBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Each show restarts the countdown, so the controls stay up for the full delay after the
     * latest interaction.
     */
    fun showControls() {
        Logger.log("Show controls")
        controlsBinding.rootLayout.visibility = VISIBLE
        restartHideTimer()
    }

    companion object {
        /**
         * Shared by all instances; restartHideTimer can raise it to 10000 ms.
         */
        private var hideDelayMillis = 3000L
    }

}
