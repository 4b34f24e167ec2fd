package com.zennetec.mobilesky.jobs;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.lockscreen.PinSettingsFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.find;
import static com.zennetec.mobilesky.jobs.JobTestSupport.onWindow;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runFor;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.shownScreen;
import static com.zennetec.mobilesky.jobs.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's PIN. Turned on from Settings > Preferences > Security, typed twice (two different entries create
 * none), it is asked for when the user comes back to the app after the lock timeout (the process lifecycle reports the
 * app going to the background and back), and the right PIN lets the user in. An instance whose properties require a PIN
 * has the launcher ask for a new one after sign-in, and the Security row can't turn it off; three wrong PINs at the
 * prompt lock the app, whose lock screen signs the user in again to set a new PIN, asked for after the next timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockJobTest {

    private static final String SETTINGS_TAB = "{\"Id\":\"settings\",\"Type\":\"Settings\",\"Title\":\"Settings\"}";

    private JobTestSupport.Instance instance;

    @BeforeClass
    public static void startFresh() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    private static Lifecycle.State process() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
    }

    /** Enters the digits on the screen's PIN keypad, a finger's tap on each key. */
    private static void enterOnKeypad(Activity screen, String digits) throws InterruptedException {
        View keypad = find(screen.getWindow().getDecorView(), PinKeyboardView.class);
        for (char digit : digits.toCharArray()) tap(keypad, String.valueOf(digit));
    }

    /** Enters a new PIN twice on the PIN creation screen, which then closes with success. */
    private static void createPin(Activity create, String pin) throws InterruptedException {
        enterOnKeypad(create, pin);
        runFor(500);
        enterOnKeypad(create, pin);
        assertTrue(runUntil(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    /**
     * The user leaves the app for longer than the lock timeout and comes back to it: returns the PIN prompt that
     * shows.
     */
    private static Activity returnAfterTheTimeout(ActivityController<TabsActivity> tabs) throws InterruptedException {
        assertEquals(Lifecycle.State.RESUMED, process());
        JobTestSupport.leaveApp(tabs);
        assertEquals("stopped in the background", Lifecycle.State.CREATED, process());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        tabs.restart().resume();
        assertEquals(Lifecycle.State.RESUMED, process());
        return Robolectric.buildActivity(AuthPinActivity.class, JobTestSupport.started(tabs.get(), AuthPinActivity.class)).setup().get();
    }

    /** From the tabs' Settings tab: Preferences, then Security; with a PIN set, the app asks for it (entered) first. */
    private static void openSecurity(TabsActivity tabs, String pin) throws InterruptedException {
        tap(shownScreen(tabs).requireView(), tabs.getString(com.zennetec.mobilesky.R.string.settings_preferences_title));
        runFor(300);
        tap(shownScreen(tabs).requireView(), tabs.getString(com.zennetec.mobilesky.R.string.settings_security));
        if (pin != null) {
            ShadowActivity.IntentForResult toAuth = JobTestSupport.startedForResult(tabs, AuthPinActivity.class);
            Activity auth = Robolectric.buildActivity(AuthPinActivity.class, toAuth.intent).setup().get();
            enterOnKeypad(auth, pin);
            assertTrue(runUntil(auth::isFinishing));
            shadowOf(tabs).receiveResult(toAuth.intent, shadowOf(auth).getResultCode(), null);
        }
        runFor(300);
        assertTrue(shownScreen(tabs) instanceof PinSettingsFragment);
    }

    @Test
    public void pinSetInSecuritySettingsIsAskedOnReturnAfterTheTimeout() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient(SETTINGS_TAB, "");
        ActivityController<TabsActivity> controller = JobTestSupport.signInToTabs(instance);
        TabsActivity tabs = controller.get();

        openSecurity(tabs, null);
        String noLock = tabs.getString(com.zennetec.mobilesky.R.string.settingsDontLockLabel);
        assertTrue(runUntil(() -> onWindow(tabs.getWindow().getDecorView(), noLock)));
        tap(shownScreen(tabs).requireView(), noLock);
        ShadowActivity.IntentForResult toPin = JobTestSupport.startedForResult(tabs, CreatePinActivity.class);
        Activity create = Robolectric.buildActivity(CreatePinActivity.class, toPin.intent).setup().get();
        enterOnKeypad(create, "1357");
        runFor(500);
        enterOnKeypad(create, "2468");
        runFor(500);
        assertFalse("two different entries create no PIN", create.isFinishing());
        assertTrue(onWindow(create.getWindow().getDecorView(), "The PINs don't match. Try again"));
        createPin(create, "2468");
        shadowOf(tabs).receiveResult(toPin.intent, Activity.RESULT_OK, null);
        String turnOff = tabs.getString(com.zennetec.mobilesky.R.string.settingsPinLabel);
        assertTrue("the row now turns the PIN off", runUntil(() -> onWindow(tabs.getWindow().getDecorView(), turnOff)));

        Activity prompt = returnAfterTheTimeout(controller);
        assertTrue("the prompt says what to type", onWindow(prompt.getWindow().getDecorView(), "Enter your PIN"));
        enterOnKeypad(prompt, "0000");
        runFor(500);
        assertFalse("a wrong PIN lets no one in", prompt.isFinishing());
        enterOnKeypad(prompt, "2468");
        assertTrue(runUntil(prompt::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
    }

    @Test
    public void pinIsAskedAgainAfterTheSignInFromThePromptIsCancelled() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient(SETTINGS_TAB, "");
        ActivityController<TabsActivity> controller = JobTestSupport.signInToTabs(instance);
        TabsActivity tabs = controller.get();
        openSecurity(tabs, null);
        String noLock = tabs.getString(com.zennetec.mobilesky.R.string.settingsDontLockLabel);
        assertTrue(runUntil(() -> onWindow(tabs.getWindow().getDecorView(), noLock)));
        tap(shownScreen(tabs).requireView(), noLock);
        ShadowActivity.IntentForResult toPin = JobTestSupport.startedForResult(tabs, CreatePinActivity.class);
        createPin(Robolectric.buildActivity(CreatePinActivity.class, toPin.intent).setup().get(), "2468");
        shadowOf(tabs).receiveResult(toPin.intent, Activity.RESULT_OK, null);

        // Change PIN asks for the PIN first; at the prompt the user taps Sign in, backs out of the sign-in, then leaves the prompt.
        tap(shownScreen(tabs).requireView(), "Change PIN");
        AuthPinActivity prompt = Robolectric.buildActivity(AuthPinActivity.class, JobTestSupport.started(tabs, AuthPinActivity.class)).setup().get();
        tap(prompt.getWindow().getDecorView(), "Sign in");
        ShadowActivity.IntentForResult toLogin = JobTestSupport.startedForResult(prompt, com.zennetec.sdk.auth.SSOLoginActivity.class);
        shadowOf(prompt).receiveResult(toLogin.intent, Activity.RESULT_CANCELED, null);
        prompt.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(prompt::isFinishing));
        shadowOf(tabs).receiveResult(prompt.getIntent(), shadowOf(prompt).getResultCode(), null);

        Activity again = returnAfterTheTimeout(controller);
        assertTrue("the PIN is asked for again", onWindow(again.getWindow().getDecorView(), "Enter your PIN"));
    }

    @Test
    public void pinRequiredByTheInstanceIsCreatedAtSignInAndWrongPinsLockTheApp() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/properties",
                "{\"serverProperties\":{\"securityProperties\":{\"allowRootedDevice\":true,\"pinCodeRequired\":true}}}");
        // The user client carries the instance's properties too, which the app stores again as it loads the tabs.
        instance.serveUserClient(SETTINGS_TAB, "");
        instance.answers.computeIfPresent("/api/now/sg/user_client", (path, client) -> client.replace("\"SystemProperties\":{",
                "\"SystemProperties\":{\"securityProperties\":{\"allowRootedDevice\":true,\"pinCodeRequired\":true},"));
        LaunchActivity launch = JobTestSupport.signInFromLauncher(instance);

        ShadowActivity.IntentForResult toPin = JobTestSupport.startedForResult(launch, CreatePinActivity.class);
        createPin(Robolectric.buildActivity(CreatePinActivity.class, toPin.intent).setup().get(), "1357");
        shadowOf(launch).receiveResult(toPin.intent, Activity.RESULT_OK, null);
        ActivityController<TabsActivity> tabs =
                Robolectric.buildActivity(TabsActivity.class, JobTestSupport.started(launch, TabsActivity.class)).setup();
        openSecurity(tabs.get(), "1357");
        String turnOff = tabs.get().getString(com.zennetec.mobilesky.R.string.settingsPinLabel);
        assertTrue(runUntil(() -> onWindow(tabs.get().getWindow().getDecorView(), turnOff)));
        assertFalse("a required PIN can't be turned off",
                JobTestSupport.shownText(tabs.get().getWindow().getDecorView(), turnOff).isEnabled());

        Activity locked = returnAfterTheTimeout(tabs);
        assertTrue("the PIN's dots show", onWindow(locked.getWindow().getDecorView(), find(locked.getWindow().getDecorView(), PinView.class)));
        for (int i = 0; i < 3; i++) {
            enterOnKeypad(locked, "0000");
            runFor(500);
        }
        assertTrue(locked.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(locked).getResultCode());

        // The lock screen's Log in: the user signs in again (the app then reads the signed-in user) and sets a new PIN, which
        // the app asks for after the next timeout.
        instance.answers.put("/api/now/ui/user/current_user", "{\"result\":{\"user_sys_id\":\"u1\",\"user_name\":\"abel.tuter\"}}");
        Activity lock = Robolectric.buildActivity(LockScreenActivity.class, JobTestSupport.started(locked, LockScreenActivity.class)).setup().get();
        tap(lock.getWindow().getDecorView(), lock.getString(com.zennetec.mobilesky.R.string.login_button_label));
        JobTestSupport.signInOnProviderPage(lock, JobTestSupport.startedForResult(lock, com.zennetec.sdk.auth.SSOLoginActivity.class));
        createPin(Robolectric.buildActivity(CreatePinActivity.class, JobTestSupport.started(lock, CreatePinActivity.class)).setup().get(), "2468");
        Activity again = returnAfterTheTimeout(tabs);
        assertTrue("the new PIN is asked for", onWindow(again.getWindow().getDecorView(), "Enter your PIN"));
    }
}
