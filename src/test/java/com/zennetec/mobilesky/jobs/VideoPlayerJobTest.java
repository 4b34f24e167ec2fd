/*
 * Plays a list row's video full screen and returns the playback position to the row. A one-tab
 * user client opens doc-23, a list whose single row binds a Video view to a Media cell. Tapping
 * the row adds a VideoWebView. The test then plays the page's part through the AndroidPlayer
 * JavaScript bridge, which makes the tabs screen start FullScreenVideoActivity for a result. On
 * back, the full-screen activity's result carries the position and autoplay flag, and feeding that
 * result to the tabs screen updates the row's time text.
 */
package com.zennetec.mobilesky.jobs;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.videoplayer.VideoWebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.listtemplate.ListTemplateFragment;
import app.res.ViewIds;
import videoplayer.PlayerBridge;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list row's video starts its player on a tap and, once the player page is ready, goes full screen at
 * the row's position; the full-screen page reports its position and state, and leaving the screen hands them back
 * to the row's player. The player pages are the device WebView's: the test speaks for them through their bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerJobTest {

    /**
     * Assigned at the start of the test and closed in endProcess.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void rowVideoPlaysFullScreenAndTakesBackItsPosition() throws Exception {
        instance = new JobTestSupport.Instance();
        // One Screen tab that redirects to doc-23, listed as a Template-List document.
        instance.serveUserClient("{\"Id\":\"doc-23\",\"Type\":\"Screen\",\"Title\":\"Training\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-23\"}}}",
                "{\"DocumentId\":\"doc-23\",\"DocumentName\":\"Training\",\"DocumentType\":\"Template-List\"}");
        // Served for any request to the document path. Item view v1 holds a single Video bound to
        // cell id video, and row r1 supplies that cell as Media with a redirect URL.
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"doc-23\",\"Content\":{\"Template\":{\"Type\":\"List\",\"Id\":\"doc-23\","
                + "\"ItemViews\":[{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\","
                + "\"Children\":[{\"Type\":\"Video\",\"Id\":\"video\",\"CellId\":\"video\"}]}}],\"Groups\":[{\"Id\":\"g1\",\"Items\":[{\"Id\":\"r1\","
                + "\"ViewId\":\"v1\",\"Cells\":[{\"Type\":\"Media\",\"Id\":\"video\",\"Media\":{\"Id\":\"m23\",\"Type\":\"video\","
                + "\"URL\":{\"RedirectURL\":\"https://media.example.com/training/onboarding.mp4\"}}}]}]}]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ListTemplateFragment));
        Fragment list = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // Lays out on each poll until the row's SuperVideoView has been bound into the list's
        // hierarchy.
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(list.requireView());
            return find(list.requireView(), SuperVideoView.class) != null;
        }));
        SuperVideoView row = find(list.requireView(), SuperVideoView.class);

        JobTestSupport.tap(list.requireView(), row);
        // Tapping the row creates its player page inside the row, which the test waits for.
        assertTrue(runUntil(() -> find(row, VideoWebView.class) != null));
        // Reporting the unstarted state from the row's page is the readiness signal that leads to
        // the full-screen start checked next.
        page(find(row, VideoWebView.class)).onVideoStateUnstarted();

        // The full screen is started for a result from the tabs activity, so its answer can be
        // routed back to the row.
        assertTrue(runUntil(() -> shadowOf(tabs).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult fullScreen = shadowOf(tabs).getNextStartedActivityForResult();
        // Builds the full-screen player from the captured intent, since no real activity launch
        // happens.
        FullScreenVideoActivity player = Robolectric.buildActivity(FullScreenVideoActivity.class, fullScreen.intent).setup().get();
        PlayerBridge fullScreenPage = page(player.binding.video.videoWebView);
        fullScreenPage.onVideoStateUnstarted();
        fullScreenPage.onVideoStatePlaying();
        // The page reports time as a string of seconds; 47.6 is expected back as 47.
        fullScreenPage.onVideoTime("47.6");
        // Gives the reported states and time a moment to be processed before leaving.
        JobTestSupport.runFor(200);
        player.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // The position travels as whole seconds: 47.6 becomes 47.
        assertEquals(47, shadowOf(player).getResultIntent().getIntExtra("video_timestamp", -1));
        // Because the page last reported playing, the result asks the row to resume playing.
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("video_is_autoplay", false));
        // Delivers the result to the tabs activity as the system would after the player finishes.
        shadowOf(tabs).receiveResult(fullScreen.intent, Activity.RESULT_OK, shadowOf(player).getResultIntent());
        // The row shows 47 seconds in minutes and seconds, as 0:47.
        assertEquals("0:47", row.controlsBinding.timeText.getText().toString());
    }

    /**
     * Fetches the object the WebView registered under the JavaScript name AndroidPlayer; the
     * assertion fails the test if none was registered.
     */
    private static PlayerBridge page(VideoWebView player) {
        PlayerBridge bridge = (PlayerBridge) shadowOf(player).getJavascriptInterface("AndroidPlayer");
        assertNotNull(bridge);
        return bridge;
    }
}
