/*
 * Walks a theme variant switch through the Settings tab. The served user client gains a ThemesData
 * entry with a light variant and a dark variant. The test opens Preferences and then the theme
 * screen, checks each variant's toggle, taps Dark and checks the POST body. Before the tap, it
 * rewrites the served client so that the next fetch reports Dark as active. After the instance
 * answers, the tabs return to SettingsFragment, and the theme row names Dark. Fixed runFor(300)
 * pauses let each navigation settle before shownScreen is read again.
 */
package com.zennetec.mobilesky.jobs;

import android.view.View;
import android.widget.CompoundButton;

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

import app.settings.ThemeSettingsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the Settings tab's preferences, the theme screen lists the instance's theme variants
 * with the active one checked; the variant the user taps is sent to the instance and, once it
 * answers, is the one the preferences name as the theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobTest {

    /**
     * Assigned at the start of the test and closed in endProcess.
     */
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

    /**
     * Reads a variant's toggle. It expects the label and the CompoundButton to share the same
     * parent row.
     */
    private static boolean checked(View screen, String variant) {
        return find((View) findText(screen, variant).getParent(), CompoundButton.class).isChecked();
    }

    @Test
    public void variantsAreListedAndTheTappedOneIsApplied() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
        String variants = "\"Variants\":[{\"VariantId\":\"v-light\",\"IsDark\":false,\"Name\":\"Light\",\"IsActive\":true},"
                + "{\"VariantId\":\"v-dark\",\"IsDark\":true,\"Name\":\"Dark\",\"IsActive\":false}]";
        // The replaceFirst anchored at the opening brace inserts ThemesData as the first key of
        // the served JSON object, leaving the rest intact.
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replaceFirst("^\\{", "{\"ThemesData\":[{\"ThemeId\":\"t1\"," + variants + ",\"VariableMap\":{}}],"));
        // The variant endpoint's answer echoes the applied Dark variant.
        instance.answers.put("/api/now/sg/theme/variant", "{\"ThemeId\":\"t1\",\"VariantId\":\"v-dark\",\"Name\":\"Dark\","
                + "\"IsDark\":true,\"VariableMap\":{}}");
        instance.select();
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        // Menu titles come from the app's string resources, so the tap matches whatever text the
        // screen shows.
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_preferences_title));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.themeSettingsTitle));
        runFor(300);
        Fragment themes = shownScreen(tabs);
        assertTrue(themes instanceof ThemeSettingsFragment);
        JobTestSupport.layOut(themes.requireView());
        // Light is checked and Dark is not, matching the IsActive flags served.
        assertTrue(checked(themes.requireView(), "Light"));
        assertFalse(checked(themes.requireView(), "Dark"));

        // From the change on, the instance reports the variant it was sent as the active one.
        instance.answers.put("/api/now/sg/user_client", instance.answers.get("/api/now/sg/user_client")
                .replace("true,\"Name\":\"Dark\",\"IsActive\":false", "true,\"Name\":\"Dark\",\"IsActive\":true")
                .replace("\"Name\":\"Light\",\"IsActive\":true", "\"Name\":\"Light\",\"IsActive\":false"));
        tap(themes.requireView(), "Dark");
        // On failure, the assertion message lists every request the instance saw.
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("POST /api/now/sg/theme/variant")));
        String sent = instance.bodies.get(instance.requests.indexOf("POST /api/now/sg/theme/variant"));
        // The body holds exactly the theme id and the tapped variant's id, with no other fields.
        assertEquals("{\"ThemeId\":\"t1\",\"VariantId\":\"v-dark\"}", sent);
        // Once the instance answers, the app reloads its tabs; the preferences then name the applied variant.
        assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(app.res.ViewIds.fragment_container)
                instanceof app.favorites.SettingsFragment));
        // Opens Preferences again, so that the theme row is rebuilt from the reloaded client.
        tap(shownScreen(tabs).requireView(), tabs.getString(R.string.settings_preferences_title));
        runFor(300);
        // The theme row is the parent of its title; Dark must be shown inside that same row.
        View theme = (View) findText(shownScreen(tabs).requireView(), tabs.getString(R.string.themeSettingsTitle)).getParent();
        assertTrue(findText(theme, "Dark").isShown());
    }
}
