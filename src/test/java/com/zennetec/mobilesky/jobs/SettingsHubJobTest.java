package com.zennetec.mobilesky.jobs;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.favorites.TemporaryBannerSettingsFragment;
import app.storage.BannerPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 57: a general preference screen of the settings hub (grouped temporary banners) opens with
 * the stored choice and keeps what the user switches. Rule: a screen opened later shows the saved
 * value. The hub's own screen (SettingsFragment) can't open on this host yet (its model reaches the
 * session's SQLCipher store; see report-settings-s7.md).
 * Needs the settings screens' entries in the root graph (/work/notes/settings-s7-injectors.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubJobTest {

    /** The tab shell's stand-in: an AppCompat activity with a content frame. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(state);
            android.widget.FrameLayout content = new android.widget.FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @Before
    public void selectInstance() {
        ServiceNowManager.getInstance().changeEnvironment("https://acme.example.com", "Acme",
                ServerVersion.XANADU, false, false, false, null, false, false, null);
    }

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    private CompoundButton open() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TemporaryBannerSettingsFragment screen = TemporaryBannerSettingsFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, screen).commitNow();
        runFor(200);
        return find(screen.requireView(), CompoundButton.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bannerGroupingIsSavedAndShownAgain() throws Exception {
        BannerPreferences banners = ((Provider<BannerPreferences>)
                JobTestSupport.field(app.di.AppComponent.getInstance(), "bannerPreferencesProvider")).get();
        CompoundButton grouping = open();
        assertFalse(grouping.isChecked());
        grouping.performClick();
        runFor(200);
        assertTrue(banners.isMultiBannerEnabled());

        CompoundButton again = open();
        assertTrue("the next visit shows the saved choice", again.isChecked());
        again.performClick();
        runFor(200);
        assertEquals(false, banners.isMultiBannerEnabled());
    }
}
