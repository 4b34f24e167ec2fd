package com.zennetec.mobilesky.jobs;

import android.app.Activity;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.utils.AppPreferences;

import app.language.SettingsLanguageViewModel;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;

/**
 * Job 59: the language the user picks (the language screen's view model, over the app's own
 * preferences) is saved, and the next screen the app opens runs in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    /** A test class that ran before in this JVM may have left the app's FirebaseApp behind. */
    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    private Locale systemLocale;

    @Before
    public void keepSystemLocale() {
        systemLocale = Locale.getDefault();
    }

    @After
    public void restore() throws Exception {
        Locale.setDefault(systemLocale);
        JobTestSupport.endProcess();
    }

    @Test
    public void chosenLanguageIsSavedAndTheNextScreenUsesIt() throws Exception {
        EnvironmentManagementActivity first =
                Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
        AppPreferences preferences = first.getPreferences();

        new SettingsLanguageViewModel(preferences).handleVariantSelected(
                new Pair<>(new Pair<>("Deutsch (Deutschland)", "German (Germany)"), "de-DE"));
        runFor(200);
        assertEquals("de-DE", preferences.getAppLanguage());

        Locale.setDefault(Locale.US);
        Activity next = Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
        assertEquals(new Locale("de", "DE"), Locale.getDefault());
        next.finish();
    }

    @Test
    public void languageWithoutRegionGivesALanguageOnlyLocale() throws Exception {
        EnvironmentManagementActivity first =
                Robolectric.buildActivity(EnvironmentManagementActivity.class).setup().get();
        new SettingsLanguageViewModel(first.getPreferences()).saveVariant(
                new Pair<>(new Pair<>("Français", "French"), "fr"));

        Locale.setDefault(Locale.US);
        Robolectric.buildActivity(EnvironmentManagementActivity.class).setup();
        assertEquals(new Locale("fr"), Locale.getDefault());
    }
}
