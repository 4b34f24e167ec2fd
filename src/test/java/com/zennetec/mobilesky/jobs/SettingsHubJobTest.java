package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.CompoundButton;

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

import app.favorites.LegalFragment;
import app.favorites.SettingsFragment;
import app.favorites.SettingsPreferencesFragment;
import app.favorites.TemporaryBannerSettingsFragment;
import injection3.PdfViewFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 57: the Settings tab opens the settings hub, which shows the app's version (its name and the
 * build code from the version code) and leads to the preferences; a preference the user switches
 * there (grouped temporary banners) is kept and shown again on the next visit. The legal row leads
 * to the bundled open-source licences, which open in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubJobTest {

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
    public void hubShowsTheVersionAndAPreferenceIsKept() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Fragment hub = shownScreen(tabs);
        assertTrue(hub instanceof SettingsFragment);
        JobTestSupport.layOut(hub.requireView());
        assertNotNull("the version name and build code", findText(hub.requireView(), "19.4.0 (1)"));

        String preferences = tabs.getString(com.zennetec.mobilesky.R.string.settings_preferences_title);
        String banners = tabs.getString(com.zennetec.mobilesky.R.string.temporaryBannerSettingsTitle);
        tap(hub.requireView(), preferences);
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof SettingsPreferencesFragment);
        tap(shownScreen(tabs).requireView(), banners);
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof TemporaryBannerSettingsFragment);
        CompoundButton grouping = find(shownScreen(tabs).requireView(), CompoundButton.class);
        assertFalse(grouping.isChecked());
        grouping.performClick();
        runFor(300);

        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        tap(shownScreen(tabs).requireView(), banners);
        runFor(300);
        assertTrue("the next visit shows the kept choice", find(shownScreen(tabs).requireView(), CompoundButton.class).isChecked());
    }

    @Test
    public void legalRowOpensTheBundledLicences() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        instance.select();
        TabsActivity tabs = JobTestSupport.startFromLauncher().get();
        tap(shownScreen(tabs).requireView(), tabs.getString(com.zennetec.mobilesky.R.string.legalTitle));
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof LegalFragment);
        tap(shownScreen(tabs).requireView(), tabs.getString(com.zennetec.mobilesky.R.string.licenseLabel));
        assertTrue("the licences open in the PDF viewer", runUntil(() ->
                tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container) instanceof PdfViewFragment));
        View viewer = shownScreen(tabs).requireView();
        RecyclerView pages = find(viewer, RecyclerView.class);
        assertEquals("the bundled PDF's one page", 1, pages.getAdapter().getItemCount());
        JobTestSupport.layOut(viewer);
        assertTrue(pages.getChildCount() == 1 && pages.getChildAt(0).getHeight() > 0);
        assertTrue(findText(viewer, tabs.getString(com.zennetec.mobilesky.R.string.legal_open_source_licenses_text)).isShown());
    }
}
