package com.zennetec.mobilesky.jobs;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.ListTemplateBinding;
import app.listtemplate.ListTemplateFragment;
import app.res.ViewIds;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertTrue;

/**
 * Job 17: a Screen tab that redirects to a list document opens the list screen, bound to its layout, which asks the
 * instance for that document.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreenJobTest {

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
    public void listTabOpensTheListScreen() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"doc-17\",\"Type\":\"Screen\",\"Title\":\"Incidents\","
                + "\"Redirection\":{\"To\":\"Document\",\"Destination\":{\"DocumentId\":\"doc-17\"}}}",
                "{\"DocumentId\":\"doc-17\",\"DocumentName\":\"Incidents\",\"DocumentType\":\"Template-List\"}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ListTemplateFragment));
        Fragment list = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(DataBindingUtil.getBinding(list.requireView()) instanceof ListTemplateBinding);
        assertTrue(runUntil(() -> instance.requests.contains("POST /api/now/sg/document?DocumentId=doc-17")));
    }
}
