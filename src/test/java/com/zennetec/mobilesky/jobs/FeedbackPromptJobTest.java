/*
 * Checks both outcomes of the feedback prompt by calling, directly, the navigator that the
 * signed-in settings screen holds. First it registers an activity under the store package that
 * accepts VIEW intents with the market scheme. Then it serves a user client with a single Settings
 * tab and waits for SettingsFragment. It reads the fragment's permissionHelper field as an
 * AppFeedbackNavigator. It shows the prompt twice: once to tap the positive button and check the
 * started intent, and once to tap the negative button and check the follow-up dialog.
 */
package com.zennetec.mobilesky.jobs;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialogs.FeedbackDialogFragment;
import app.dialogs.TaskStackDialogFragment;
import app.favorites.SettingsFragment;
import app.res.ViewIds;

import com.zennetec.mobilesky.utils.AppFeedbackNavigator;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feedback prompt: Share feedback opens the app's store listing in the Play Store app, Not now
 * shows the follow-up message. The settings row and the automatic
 * prompt that show it are both gated off by the first commit for this build (isFulfillerBuild), so the test
 * calls the navigator the settings hub holds for that row, on the signed-in tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptJobTest {

    /**
     * Runs after every test so the next test class does not inherit this one's app state.
     */
    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    /**
     * The wait comes before the lookup because DialogFragment.show commits its transaction
     * asynchronously, so an immediate findFragmentByTag can return null. It returns null if no
     * fragment has the tag. The cast throws if the tagged fragment is not a DialogFragment.
     */
    private DialogFragment shown(TabsActivity tabs, String tag) throws InterruptedException {
        runFor(300);
        return (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void promptLeadsToTheStoreOrTheFollowUp() throws Exception {
        // The device's Play Store app, which takes market: links.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        // The filter needs CATEGORY_DEFAULT because Android treats every implicit startActivity
        // intent as carrying that category. Without it, market: VIEW intents would not resolve to
        // this component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, market);

        // Try-with-resources closes the instance even when an assertion inside fails.
        try (JobTestSupport.Instance instance = new JobTestSupport.Instance()) {
            instance.serveUserClient("{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}", "");
            instance.select();
            TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, TabsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            assertTrue(runUntil(() -> tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof SettingsFragment));
            // The cast throws if permissionHelper holds anything other than an
            // AppFeedbackNavigator.
            AppFeedbackNavigator feedback = (AppFeedbackNavigator) JobTestSupport.field(
                    tabs.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container), "permissionHelper");

            feedback.showFeedbackPrompt(tabs);
            DialogFragment prompt = shown(tabs, "AppFeedbackDialogFragment");
            assertTrue(prompt instanceof FeedbackDialogFragment);
            AlertDialog dialog = (AlertDialog) prompt.getDialog();
            assertEquals("Share feedback", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            JobTestSupport.tap(dialog.getWindow().getDecorView(), dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            runFor(300);
            // Returns null if no activity was started, so the next line would then fail with a
            // NullPointerException.
            Intent listing = shadowOf(tabs).getNextStartedActivity();
            // getComponent returns what the intent itself carries. This checks that the started
            // intent names the store activity, not only that some activity could resolve it.
            assertEquals(store, listing.getComponent());
            assertEquals("market://details?id=com.zennetec.public.examplecorp.fulfiller", listing.getDataString());

            // A second showing exercises the Not now path on the same navigator.
            feedback.showFeedbackPrompt(tabs);
            dialog = (AlertDialog) shown(tabs, "AppFeedbackDialogFragment").getDialog();
            JobTestSupport.tap(dialog.getWindow().getDecorView(), dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            // The follow-up message is looked up by its ERROR tag after the same wait.
            assertTrue(shown(tabs, "ERROR") instanceof TaskStackDialogFragment);
        }
    }
}
