/*
 * Walks the language settings flow against a fake instance whose user client has only a Settings
 * tab. It taps through preferences, language and display language, picks "Deutsch", and checks
 * that the application locales become "de". It then goes back to check that the choice is shown,
 * and opens a fresh TabsActivity to check that it applies German. The application locales and the
 * JVM default locale are process-wide, so `endProcess` resets both after each test.
 */
package com.zennetec.mobilesky.jobs;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.language.SettingsLanguageFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * From the Settings tab's preferences, the language screen lists the app's languages, each
 * under its own name; the one the user taps becomes the app's language, and the next screen the app
 * opens runs in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    /**
     * Created inside the test and closed in `endProcess`.
     */
    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void freshProcess() throws Exception {
        // Ends any process state left by earlier test classes, so this class starts from none.
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        // The application locales outlive the activity, so they are cleared here; otherwise later
        // tests would run in German.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        Locale.setDefault(Locale.US);
        instance.close();
        JobTestSupport.endProcess();
    }

    @Test
    public void tappedLanguageBecomesTheAppsLanguage() throws Exception {
        instance = new JobTestSupport.Instance();
        // The user client's only tab is the Settings tab.
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_preferences_title));
        // Each tap is followed by time on the looper so the next screen is in place before
        // `shownScreen` reads it.
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_language));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.display_language));
        runFor(300);
        Fragment languages = shownScreen(tabs);
        assertTrue(languages instanceof SettingsLanguageFragment);
        // Lays out the list so the RecyclerView binds its rows; until then `findText` cannot see
        // any language names.
        JobTestSupport.layOut(languages.requireView());
        assertNotNull(findText(languages.requireView(), "français"));
        // On the phone's screen the user scrolls the list to the language, then taps it there.
        android.view.View row = (android.view.View) findText(languages.requireView(), "Deutsch").getParent();
        ((androidx.recyclerview.widget.RecyclerView) row.getParent()).scrollToPosition(((androidx.recyclerview.widget.RecyclerView) row.getParent()).getChildAdapterPosition(row));
        android.view.View window = tabs.getWindow().getDecorView();
        languages.requireView().requestLayout();
        // `tapOnWindow` taps by position on the window, so this waits until the scrolled-to row is
        // actually on screen.
        assertTrue(JobTestSupport.runUntil(() -> JobTestSupport.onWindow(window, "Deutsch")));
        JobTestSupport.tapOnWindow(window, JobTestSupport.shownText(window, "Deutsch"));
        runFor(500);
        // A result of exactly "de" means German is the only application locale.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        tabs.getOnBackPressedDispatcher().onBackPressed();
        runFor(300);
        JobTestSupport.layOut(shownScreen(tabs).requireView());
        assertTrue("the language screen names the chosen language", findText(shownScreen(tabs).requireView(), "Deutsch").isShown());
        // The default is reset to US first, so the check below passes only if the new activity
        // switches to German itself.
        Locale.setDefault(Locale.US);
        Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        assertEquals("the next screen runs in it", new Locale("de"), Locale.getDefault());
    }
}
