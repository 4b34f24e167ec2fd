package com.zennetec.mobilesky.jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: the instance's menu has a home (ALP) tab; the tabs open on it and show the launcher's
 * header and its card, item and carousel sections, each with its items, from the instance's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {

    private static final String VIEW = "{\"Id\":\"v1\",\"RootView\":{\"Id\":\"root\",\"Type\":\"ViewGroup\","
            + "\"Children\":[{\"Type\":\"Text\",\"Id\":\"label\",\"CellId\":\"label\"}]}}";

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

    private static String item(String id, String label) {
        return "{\"Id\":\"" + id + "\",\"ViewId\":\"v1\",\"Cells\":[{\"Type\":\"Text\",\"Id\":\"label\",\"Value\":\"" + label + "\"}]}";
    }

    @Test
    public void homeTabShowsHeaderAndSections() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-12\"}}", "");
        instance.answers.put("/api/now/sg/applet_launcher", "{\"Id\":\"alp-12\",\"Header\":{\"Title\":\"Service Desk\"},"
                + "\"Body\":{\"Sections\":[{\"Id\":\"cards\",\"Title\":\"Quick links\",\"Type\":\"Card\",\"CardIds\":[\"c1\",\"c2\"],\"ItemView\":" + VIEW + "},"
                + "{\"Id\":\"tasks\",\"Title\":\"My tasks\",\"Type\":\"Item\",\"Orientation\":\"Vertical\",\"ItemViews\":[" + VIEW + "]},"
                + "{\"Id\":\"news\",\"Title\":\"News\",\"Type\":\"Content\",\"ItemViews\":[" + VIEW + "]}],"
                + "\"Cards\":[" + item("c1", "Report an outage") + "," + item("c2", "Order a laptop") + "]}}");
        String feeds = "{\"ItemFeeds\":[{\"SectionId\":\"tasks\",\"Items\":[" + item("t1", "TASK0012") + "," + item("t2", "TASK0013") + "]},"
                + "{\"SectionId\":\"news\",\"Items\":[" + item("n1", "Printer rollout") + "," + item("n2", "Welcome week") + "]}]}";
        instance.answers.put("/api/now/sg/applet_launcher/feed", feeds);
        instance.answers.put("/api/now/sg/applet_launcher/initialize", feeds);
        instance.answers.put("/api/now/v2/sg/applet_launcher/initialize", feeds);
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof AlpFragment));
        AlpFragment home = (AlpFragment) tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        String[] shown = {"Service Desk", "Quick links", "Report an outage", "My tasks", "TASK0012", "TASK0013", "News", "Printer rollout"};
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(home.requireView());
            for (String text : shown) if (findText(home.requireView(), text) == null) return false;
            return true;
        }));
        // The card and carousel sections scroll sideways to their second item.
        assertNotNull(swipeToSecond(home.requireView(), "Report an outage", "Order a laptop"));
        assertNotNull(swipeToSecond(home.requireView(), "Printer rollout", "Welcome week"));
    }

    /** Scrolls the sideways list that shows the first text to its second item, and finds that item's text. */
    private static View swipeToSecond(View page, String first, String second) throws InterruptedException {
        View list = findText(page, first);
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        ((RecyclerView) list).scrollToPosition(1);
        JobTestSupport.runFor(200);
        JobTestSupport.layOut(page);
        return findText(page, second);
    }
}
