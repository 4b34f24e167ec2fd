/*
 * Plays one video on its own screen and reports where playback stopped. The companion's launch
 * reads the source SuperVideoView's URL, current second and mode, tags the view with a random id
 * and packs all of it into intent extras; onCreate reads those extras back and starts the player
 * at that second. Back, the player's full-screen toggle and onDestroy all call setResultIntent,
 * which echoes the tag, current second, playing state and mode so the caller can match the result
 * to its view. Companion state is process-wide: inForeground follows onStart and onStop, and
 * pendingVideoKey holds the latest launch's key for release in onDestroy.
 */
package com.zennetec.sdk.ui.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import app.core2.RawIds
import app.core2.ServiceNowManager
import app.databinding.VideoLayoutBinding
import app.state.ThemeColors
import app.upload2.ScrollTracker
import com.zennetec.nowviews.baseactivity.BaseActivity
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class FullScreenVideoActivity : BaseActivity() {
    @Inject
    lateinit var themeColorsProvider: Provider<ThemeColors>

    lateinit var binding: VideoLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first themeColorsProvider.get(), or the lateinit field
        // throws.
        ServiceNowManager.getInstance().graph.injectFullScreenVideo(this)

        binding = DataBindingUtil.setContentView(this, RawIds.fullScreenVideo)
        binding.toolbar.setBackgroundColor(themeColorsProvider.get().screenHeaderColor)
        binding.toolbar.setTintColor(themeColorsProvider.get().screenHeaderTextColor)
        setSupportActionBar(binding.toolbar.toolbar)
        window.statusBarColor = themeColorsProvider.get().screenHeaderColor
        // The result is set before finish so it is in place when the activity closes.
        onBackPressedDispatcher.addCallback(this) {
            setResultIntent()
            finish()
        }

        val videoUrl = videoUrlExtra
        // With no URL extra, nothing is loaded and the toolbar back button gets no listener; only
        // the system back callback closes the screen.
        if (videoUrl != null) {
            val startPosition = timestampExtra
            val isAutoPlay = isAutoPlayExtra
            // INLINE is passed whatever the mode extra says; that extra is only echoed back in the
            // result.
            binding.video.loadVideo(
                videoUrl,
                null,
                PlaybackMode.INLINE,
                startPosition,
                isAutoPlay,
                true,
                true,
            )
            binding.video.fullScreenListener = {
                setResultIntent()
                finish()
            }
            // Routing through the dispatcher reuses the callback above, so both back paths set the
            // same result.
            binding.toolbar.backButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Missing extras fall back to autoplay true, second 0 and mode "fullscreen".
     */
    private val isAutoPlayExtra: Boolean
        get() = intent?.getBooleanExtra("video_is_autoplay", true) ?: true

    private val videoUrlExtra: String?
        get() = intent?.getStringExtra("video_url")

    private val timestampExtra: Int
        get() = intent?.getIntExtra("video_timestamp", 0) ?: 0

    private val playbackModeExtra: String
        get() = intent?.getStringExtra("video_playback_mode") ?: "fullscreen"

    private val viewTagExtra: String?
        get() = intent?.getStringExtra("fullscreen_view_tag")

    override fun onDestroy() {
        // Skipped for a configuration change, since the activity is recreated rather than closed.
        if (!isChangingConfigurations) {
            setResultIntent()
        }
        super.onDestroy()
        // pendingVideoKey is the shared value from the most recent launch call, not a value stored
        // per instance.
        ScrollTracker.releasePlayer(videoUrlExtra, null, pendingVideoKey)
    }

    override fun onStart() {
        super.onStart()
        inForeground = true
    }

    override fun onStop() {
        super.onStop()
        inForeground = false
    }

    private fun setResultIntent() {
        val resultIntent = Intent().apply {
            putExtra("fullscreen_view_tag", viewTagExtra)
            putExtra("video_timestamp", binding.video.getCurrentSecond())
            putExtra("video_is_autoplay", binding.video.isPlaying())
            putExtra("video_playback_mode", playbackModeExtra)
        }
        setResult(RESULT_OK, resultIntent)
    }

    companion object {
        /**
         * Both fields live in the companion, so every instance and every caller sees the same
         * values.
         */
        private var inForeground = false

        private var pendingVideoKey: String = ""

        val isActivityInForeground: Boolean get() = inForeground

        fun launch(superVideoView: SuperVideoView) {
            val viewTag = "FullScreenVideoActivity-${UUID.randomUUID()}"
            val videoUrl = superVideoView.videoUrl
            // Recorded before the URL check, so a launch that returns early still replaces the
            // pending key.
            pendingVideoKey = superVideoView.videoKey
            if (videoUrl.isNullOrBlank()) {
                // If the URL is not valid, we should not launch the activity.
                return
            }
            val context = superVideoView.context

            val activity = context as? Activity
            // FULL_SCREEN maps to "fullscreen"; any other mode, including null, maps to "inline".
            val playbackModeValue = if (superVideoView.playbackMode == PlaybackMode.FULL_SCREEN) {
                "fullscreen"
            } else {
                "inline"
            }
            val intent = createIntent(
                context = context,
                videoUrl = videoUrl,
                timestamp = superVideoView.getCurrentSecond(),
                isAutoPlay = true,
                playbackMode = playbackModeValue,
                viewTag = viewTag,
            )
            // Only an Activity context gets the tag and a result request with code 4234; any other
            // context starts the screen without a result, and the view keeps its old tag.
            if (activity != null) {
                superVideoView.tag = viewTag
                activity.startActivityForResult(intent, 4234)
            } else {
                context.startActivity(intent)
            }
        }

        private fun createIntent(
            context: Context,
            videoUrl: String,
            timestamp: Int,
            isAutoPlay: Boolean,
            playbackMode: String,
            viewTag: String?,
        ): Intent = Intent(context, FullScreenVideoActivity::class.java).apply {
            putExtra("video_url", videoUrl)
            putExtra("video_timestamp", timestamp)
            putExtra("video_is_autoplay", isAutoPlay)
            putExtra("video_playback_mode", playbackMode)
            // The tag extra is left out when null, though launch always passes a non-null tag.
            if (viewTag != null) {
                putExtra("fullscreen_view_tag", viewTag)
            }
        }
    }
}
