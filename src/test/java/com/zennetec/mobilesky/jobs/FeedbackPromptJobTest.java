package com.zennetec.mobilesky.jobs;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialogs.FeedbackDialogFragment;
import app.dialogs.TaskStackDialogFragment;

import com.zennetec.mobilesky.utils.AppFeedbackNavigator;
import com.zennetec.mobilesky.utils.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.inject.Provider;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 62: the feedback prompt (what the settings row and the automatic prompt both call on the app's
 * feedback navigator) asks once: showing it stops later prompts; one answer opens the app's store
 * listing in the Play Store app, the other shows the follow-up message.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptJobTest {

    @After
    public void endProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    private DialogFragment shown(JobTestSupport.Host host, String tag) throws InterruptedException {
        runFor(300);
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void promptAsksOnceAndLeadsToTheStoreOrTheFollowUp() throws Exception {
        // The device's Play Store app, which takes market: links.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, market);

        Object graph = app.di.AppComponent.getInstance();
        AppFeedbackNavigator feedback = ((Provider<AppFeedbackNavigator>) JobTestSupport.field(graph, "appFeedbackNavigatorProvider")).get();
        AppPreferences preferences = ((Provider<AppPreferences>) JobTestSupport.field(graph, "appPreferencesProvider")).get();
        JobTestSupport.Host host = Robolectric.buildActivity(JobTestSupport.Host.class).setup().get();

        feedback.showFeedbackPrompt(host);
        DialogFragment prompt = shown(host, "AppFeedbackDialogFragment");
        assertTrue(prompt instanceof FeedbackDialogFragment);
        assertEquals("the user is not asked again", -1, preferences.getCountDownForFeedbackPrompt());
        AlertDialog dialog = (AlertDialog) prompt.getDialog();
        assertEquals("Share feedback", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runFor(300);
        Intent listing = shadowOf(host).getNextStartedActivity();
        assertEquals(store, listing.getComponent());
        assertEquals("market://details?id=com.zennetec.public.examplecorp.fulfiller", listing.getDataString());

        feedback.showFeedbackPrompt(host);
        ((AlertDialog) shown(host, "AppFeedbackDialogFragment").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown(host, "ERROR") instanceof TaskStackDialogFragment);
    }
}
