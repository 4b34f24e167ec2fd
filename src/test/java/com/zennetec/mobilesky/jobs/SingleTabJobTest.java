package com.zennetec.mobilesky.jobs;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.favorites.TemporaryBannerSettingsFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: with the session's menu loaded (the tabs are open), a screen started outside the tabs
 * opens full-screen in the single-screen host once the instance's document metadata is ready.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleTabJobTest {

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    public void openSession() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"inbox\",\"Type\":\"Notifications\",\"Title\":\"Inbox\"}", "");
        instance.select();
        Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        runUntil(() -> instance.requests.contains("GET /api/now/sg/user_client"));
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void destinationOpensFullScreen() throws Exception {
        Intent intent = SingleTabActivity.createDestinationIntent(RuntimeEnvironment.getApplication(),
                DestinationScreenFactory.createStaticScreen(StaticDestinationScreen.StaticScreenType.SETTINGS_TEMPORARY_BANNER, null));
        SingleTabActivity host = Robolectric.buildActivity(SingleTabActivity.class, intent).setup().get();

        assertTrue(runUntil(() -> host.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer)
                instanceof TemporaryBannerSettingsFragment));
        Fragment screen = host.getSupportFragmentManager().findFragmentById(ViewIds.navigationContainer);
        assertTrue(screen.isResumed());
    }
}
