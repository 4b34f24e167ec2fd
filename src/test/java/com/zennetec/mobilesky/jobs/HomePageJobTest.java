package com.zennetec.mobilesky.jobs;

import android.graphics.Rect;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.docs.DocumentFragment;
import app.homepage.AlpFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The instance's menu has a home (ALP) tab; signed in from the launcher, the tabs open on it and show the
 * launcher's header and its card, image navigation, item and carousel sections, each with its title above its items,
 * from the instance's answer; a touch on the image navigation card opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-12\"}}",
                "{\"DocumentId\":\"form-12\",\"DocumentName\":\"Outage\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/applet_launcher", "{\"Id\":\"alp-12\",\"Header\":{\"Title\":\"Service Desk\"},"
                + "\"Body\":{\"Sections\":[{\"Id\":\"cards\",\"Title\":\"Quick links\",\"Type\":\"Card\",\"CardIds\":[\"c1\",\"c2\"],\"ItemView\":" + VIEW + "},"
                + "{\"Id\":\"goto\",\"Title\":\"Go to\",\"Type\":\"Navigation\",\"DisplayType\":\"Image\",\"Orientation\":\"Horizontal\",\"Navigations\":[\"nav1\"]},"
                + "{\"Id\":\"tasks\",\"Title\":\"My tasks\",\"Type\":\"Item\",\"Orientation\":\"Vertical\",\"ItemViews\":[" + VIEW + "]},"
                + "{\"Id\":\"news\",\"Title\":\"News\",\"Type\":\"Content\",\"ItemViews\":[" + VIEW + "]}],"
                + "\"Cards\":[" + item("c1", "Report an outage") + "," + item("c2", "Order a laptop") + "],"
                + "\"Navigations\":[{\"Id\":\"nav1\",\"Title\":\"Outage map\",\"Image\":{\"MediaId\":\"m1\"},\"Action\":{\"Type\":\"Redirection\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-12\"}}}}],"
                + "\"Media\":[{\"Id\":\"m1\",\"Type\":\"image\",\"URL\":{\"RedirectURL\":\"/media/outage.png\"}}]}}");
        String feeds = "{\"ItemFeeds\":[{\"SectionId\":\"tasks\",\"Items\":[" + item("t1", "TASK0012") + "," + item("t2", "TASK0013") + "]},"
                + "{\"SectionId\":\"news\",\"Items\":[" + item("n1", "Printer rollout") + "," + item("n2", "Welcome week") + "]}]}";
        instance.answers.put("/api/now/sg/applet_launcher/feed", feeds);
        instance.answers.put("/api/now/sg/applet_launcher/initialize", feeds);
        instance.answers.put("/api/now/v2/sg/applet_launcher/initialize", feeds);
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-12\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-12\",\"Title\":\"Outage\"}}}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof AlpFragment));
        View window = tabs.getWindow().getDecorView();
        String[] shown = {"Service Desk", "Quick links", "Report an outage", "Go to", "Outage map", "My tasks", "TASK0012", "TASK0013",
                "News", "Printer rollout"};
        assertTrue(runUntil(() -> {
            JobTestSupport.layOutOnWindow(window);
            for (String text : shown) if (findText(window, text) == null) return false;
            return true;
        }));
        // Each section's title lies above its first item, and each item shows its text whole.
        String[][] sections = {{"Quick links", "Report an outage"}, {"Go to", "Outage map"}, {"My tasks", "TASK0012"}, {"News", "Printer rollout"}};
        for (String[] section : sections) {
            Rect title = shownWhole(findText(window, section[0])), first = shownWhole(findText(window, section[1]));
            assertTrue(section[0] + " " + title + " lies above " + section[1] + " " + first, title.bottom <= first.top);
        }
        // The home card is tall enough for its text: at least a finger's height.
        View card = findText(window, "Report an outage");
        while (!(card instanceof CardView)) card = (View) card.getParent();
        assertTrue(card.getHeight() + " px", card.getHeight() >= 48 * tabs.getResources().getDisplayMetrics().density);
        // The card and carousel sections scroll sideways to their second item.
        assertNotNull(swipeToSecond(window, "Report an outage", "Order a laptop"));
        assertNotNull(swipeToSecond(window, "Printer rollout", "Welcome week"));

        // A touch on the image navigation card opens its screen.
        shownWhole(findText(window, "Outage map"));
        JobTestSupport.tap(window, "Outage map");
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=form-12")));
        assertTrue(runUntil(() -> JobTestSupport.fragment(tabs.getSupportFragmentManager(), DocumentFragment.class) != null));
    }

    /** Brings the text on the window with a drag where it does not show whole, and tells where it shows. */
    private static Rect shownWhole(View text) throws InterruptedException {
        Rect at = new Rect();
        if (!text.getGlobalVisibleRect(at) || at.height() != text.getHeight()) JobTestSupport.scrollIntoView(text);
        assertTrue(text + " shows whole", text.isShown() && text.getGlobalVisibleRect(at) && at.height() == text.getHeight() && text.getHeight() > 0);
        return at;
    }

    /** Scrolls the sideways list that shows the first text to its second item, and finds that item's text on the window. */
    private static View swipeToSecond(View window, String first, String second) throws InterruptedException {
        View list = findText(window, first);
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        ((RecyclerView) list).scrollToPosition(1);
        JobTestSupport.runFor(200);
        JobTestSupport.layOutOnWindow(window);
        return findText(window, second);
    }
}
