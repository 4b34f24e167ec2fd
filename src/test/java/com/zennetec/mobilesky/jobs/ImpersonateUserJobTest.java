package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.ServiceNowManager;
import app.impersonation4.ImpersonateListFragment;
import app.res.ViewIds;

import com.lapism.searchview.widget.SearchEditText;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.InstanceSwitchReason;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An admin taps their profile row in the Settings tab and, in the sheet it opens, the row that leads to the
 * user list, which pages the users from the instance; picking one impersonates them and ends the session, so the app
 * restarts as that user. The device lets the app set exact alarms (the sheet asks for that first).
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
        TabsActivity tabs = openUserList();
        Fragment screen = shownScreen(tabs);
        RecyclerView users = find(screen.requireView(), RecyclerView.class);
        assertTrue(instance.requests.contains("GET /api/now/sg/impersonation/users?start=0&filter="));
        JobTestSupport.layOut(users);
        assertNotNull(JobTestSupport.findText(users, "Beth Anglin"));
        assertNotNull(JobTestSupport.findText(users, "Fred Luddy"));

        // A finger at the middle of Beth's row (the list's middle, at her name's height) picks her; the row is a finger's height.
        JobTestSupport.layOutOnWindow(tabs.getWindow().getDecorView());
        Rect list = new Rect(), name = new Rect();
        users.getGlobalVisibleRect(list);
        JobTestSupport.shownText(users, "Beth Anglin").getGlobalVisibleRect(name);
        assertTrue(users.getChildAt(0).getHeight() >= 48 * tabs.getResources().getDisplayMetrics().density);
        JobTestSupport.tapOnWindow(tabs.getWindow().getDecorView(), list.exactCenterX(), name.exactCenterY());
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

    /** The typed search waits its delay; the user leaves the list before it ends, and the screen they go back to stays. */
    @Test
    public void leavingTheUserListWhileATypedSearchWaitsReturnsToTheSettings() throws Exception {
        TabsActivity tabs = openUserList();
        View window = tabs.getWindow().getDecorView();
        SearchEditText search = find(shownScreen(tabs).requireView(), SearchEditText.class);
        JobTestSupport.tapOnWindow(window, search);
        search.setText("beth");
        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(tabs.getResources().getInteger(R.integer.COMPONENT_SEARCH_QUERY_TEXT_CHANGE_DELAY_MS) + 500);
        assertFalse(shownScreen(tabs) instanceof ImpersonateListFragment);
    }

    /**
     * The admin signs in and, in the Settings tab, taps their profile row and the sheet's row that leads to the user
     * list, which shows the instance's two users.
     */
    private TabsActivity openUserList() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        instance.answers.put("/api/now/sg/impersonation/users",
                "{\"TotalAvailable\":2,\"Users\":[{\"UserName\":\"beth.anglin\",\"DisplayName\":\"Beth Anglin\",\"Id\":\"u2\"},"
                        + "{\"UserName\":\"fred.luddy\",\"DisplayName\":\"Fred Luddy\",\"Id\":\"u3\"}]}");
        instance.answers.put("/api/now/ui/impersonate/u2", "{\"result\":{}}");
        instance.answers.put("/api/now/sg/impersonation/session",
                "{\"CanImpersonate\":true,\"CurrentUser\":\"u2\",\"OriginalUser\":\"u1\",\"InactivityTimeout\":30}");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        TabsActivity tabs = JobTestSupport.signInToTabs(instance).get();

        Fragment hub = shownScreen(tabs);
        assertTrue(runUntil(() -> instance.requests.contains("GET /api/now/sg/impersonation/session")));
        runFor(300);
        tap(hub.requireView(), "Abel Tuter");
        assertTrue("the profile row opens the sheet", runUntil(() -> hub.getChildFragmentManager().findFragmentByTag("actions") != null
                && hub.getChildFragmentManager().findFragmentByTag("actions").getView() != null));
        tap(hub.getChildFragmentManager().findFragmentByTag("actions").requireView(), tabs.getString(R.string.impersonation_impersonate_user));
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof ImpersonateListFragment));
        RecyclerView users = find(shownScreen(tabs).requireView(), RecyclerView.class);
        assertTrue(runUntil(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2));
        return tabs;
    }
}
