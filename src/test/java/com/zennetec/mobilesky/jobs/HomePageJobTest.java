package com.zennetec.mobilesky.jobs;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.homepage.AlpFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: the instance's menu has a home (ALP) tab; the tabs open on it, and the home page asks the
 * instance for that launcher page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {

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
    public void homeTabOpensItsLauncherPage() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-12\"}}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> instance.requests.contains("GET /api/now/sg/applet_launcher?applet_launcher_id=alp-12")));
        AlpFragment home = (AlpFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals("alp-12", home.getAlpId());
        assertTrue(home.isResumed());
    }
}
