package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.content.Intent;

import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import videoplayer.PlayerBridge;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 23: a video opens full screen at the position the cell had reached; the player page reports
 * its position and state, and leaving the screen hands both back to the cell.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerJobTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        JobTestSupport.endProcess();
    }

    @Test
    public void fullScreenPlayerReturnsItsPositionAndPlayingState() throws Exception {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra("video_url", "https://media.example.com/training/onboarding.mp4")
                .putExtra("video_timestamp", 12)
                .putExtra("video_is_autoplay", false)
                .putExtra("video_playback_mode", "inline")
                .putExtra("fullscreen_view_tag", "cell-7");
        FullScreenVideoActivity activity = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        runFor(200);
        assertEquals(12, activity.binding.video.getCurrentSecond());

        PlayerBridge page = (PlayerBridge) shadowOf(activity.binding.video.videoWebView).getJavascriptInterface("AndroidPlayer");
        page.onVideoStateUnstarted();
        page.onVideoStatePlaying();
        page.onVideoTime("47.6");
        runFor(200);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(47, result.getIntExtra("video_timestamp", -1));
        assertTrue(result.getBooleanExtra("video_is_autoplay", false));
        assertEquals("cell-7", result.getStringExtra("fullscreen_view_tag"));
        assertEquals("inline", result.getStringExtra("video_playback_mode"));
    }
}
