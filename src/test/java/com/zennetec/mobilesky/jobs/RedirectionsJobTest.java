package com.zennetec.mobilesky.jobs;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.docs.DocumentFragment;
import app.res.ViewIds;
import app.ui.redirections.RedirectionsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 19: a record's form embeds a redirections template; tapping its row opens the target
 * document, which the app asks the instance for.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectionsJobTest {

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
    public void rowOpensItsTargetDocument() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"record\",\"Type\":\"Screen\",\"Title\":\"Record\","
                        + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"form-19\"}}}",
                "{\"DocumentId\":\"form-19\",\"DocumentName\":\"Incident\",\"DocumentType\":\"Template-Form\"},{\"DocumentId\":\"task-19\",\"DocumentName\":\"Task\",\"DocumentType\":\"Template-Form\"}");
        instance.answers.put("/api/now/sg/document", "{\"Id\":\"form-19\",\"Content\":{\"Template\":{\"Type\":\"Form\","
                + "\"Id\":\"form-19\",\"Title\":\"INC0010019\",\"FormTemplates\":[{\"Id\":\"links-19\",\"Template\":{\"Type\":\"Redirections\","
                + "\"Id\":\"links-19\",\"ContentRedirections\":[{\"Title\":\"Open task\",\"To\":\"Document\","
                + "\"Destination\":{\"DocumentId\":\"task-19\"}}]}}]}}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DocumentFragment));
        Fragment form = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(runUntil(() -> form.getChildFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof RedirectionsFragment && page.getView() != null)));
        Fragment links = form.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof RedirectionsFragment).findFirst().get();
        RecyclerView list = find(links.requireView(), RecyclerView.class);
        JobTestSupport.layOut(links.requireView());
        assertTrue(runUntil(() -> findText(list, "Open task") != null));

        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());

        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=task-19")));
        Fragment target = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(target instanceof DocumentFragment);
        assertNotSame(form, target);
    }
}
