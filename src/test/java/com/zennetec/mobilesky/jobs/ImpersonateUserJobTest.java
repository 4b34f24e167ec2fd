package com.zennetec.mobilesky.jobs;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.ServiceNowManager;
import app.impersonation4.ImpersonateListFragment;
import app.res.ViewIds;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 56: an admin opens the user list (the screen the impersonation sheet pushes), which pages the
 * users from the instance; picking one impersonates them and ends the session, so the app restarts as
 * that user. The app starts from the launcher; the list is pushed on the tabs the way the sheet pushes it, as the
 * Settings tab (whose profile row opens the sheet) can't open here yet (its layout lacks views the screen sets).
 */
@RunWith(RobolectricTestRunner.class)
public class ImpersonateUserJobTest {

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
    public void pickingAUserImpersonatesThemAndRestartsTheSession() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"fav\",\"Type\":\"Favorites\",\"Title\":\"Favorites\"}", "");
        instance.answers.put("/api/now/sg/impersonation/users",
                "{\"TotalAvailable\":2,\"Users\":[{\"UserName\":\"beth.anglin\",\"DisplayName\":\"Beth Anglin\",\"Id\":\"u2\"},"
                        + "{\"UserName\":\"fred.luddy\",\"DisplayName\":\"Fred Luddy\",\"Id\":\"u3\"}]}");
        instance.answers.put("/api/now/ui/impersonate/u2", "{\"result\":{}}");
        instance.answers.put("/api/now/sg/impersonation/session",
                "{\"CanImpersonate\":true,\"CurrentUser\":\"u2\",\"OriginalUser\":\"u1\",\"InactivityTimeout\":30}");
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();

        tabs.getMenuProvider().get().push(ImpersonateListFragment.Companion.createScreen());
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ImpersonateListFragment));
        Fragment screen = tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        RecyclerView users = find(screen.requireView(), RecyclerView.class);
        assertTrue(runUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2));
        assertTrue(instance.requests.contains("GET /api/now/sg/impersonation/users?start=0&filter="));
        JobTestSupport.layOut(users);
        assertNotNull(JobTestSupport.findText(users, "Beth Anglin"));
        assertNotNull(JobTestSupport.findText(users, "Fred Luddy"));

        users.getChildAt(0).performClick();
        Intent[] restart = new Intent[1];
        assertTrue(runUntil(() -> {
            restart[0] = shadowOf(tabs).getNextStartedActivity();
            return restart[0] != null && LaunchActivity.class.getName().equals(restart[0].getComponent().getClassName());
        }));
        assertTrue(instance.requests.contains("POST /api/now/ui/impersonate/u2"));
        // The instance stays selected: the app starts again on it as the impersonated user.
        assertEquals(instance.url(), ServiceNowManager.getInstance().getEnvironment().getAccountId());
        assertEquals(InstanceSwitchReason.Impersonation.class, restart[0].getExtras().get("instanceSwitchReason").getClass());
    }
}
