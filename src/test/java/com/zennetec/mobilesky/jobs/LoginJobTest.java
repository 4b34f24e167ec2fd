package com.zennetec.mobilesky.jobs;

import android.accounts.Account;
import android.app.Activity;
import android.net.Uri;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.sdk.auth.AccountRepository;
import com.zennetec.sdk.auth.SSOLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.ServiceNowManager;
import app.progress.dialog.ProgressDialogFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static com.zennetec.mobilesky.jobs.JobTestSupport.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through the instance's identity provider (AppAuth, a browser on the device), with the client id and
 * redirect address of the app's manifest. The instance and its provider are the local HTTPS instance; the browser
 * is the host that hands the redirect back.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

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

    /**
     * The first start: the user adds the instance, the launcher hands it to login, the login screen opens the
     * provider's page in the browser, the browser hands the redirect back, the code is exchanged for tokens, which
     * are stored for the instance, and the app goes on to the tabs with the new session, whose banner names the
     * instance and the user.
     */
    @Test
    public void signInOnTheProviderPageStoresTokensAndOpensTheTabs() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        instance.serveUserClient("{\"Id\":\"apps\",\"Type\":\"Applications\",\"Title\":\"Apps\"}", "");
        JobTestSupport.installBrowser();
        LaunchActivity launch = JobTestSupport.launch();
        JobTestSupport.addInstanceFromLauncher(launch, instance.url());

        Uri page = JobTestSupport.signInOnProviderPage(launch, startedForResult(launch, SSOLoginActivity.class));
        assertEquals(instance.url() + "/oauth_auth.do", page.getScheme() + "://" + page.getEncodedAuthority() + page.getPath());
        assertEquals("mobile", page.getQueryParameter("client_id"));
        assertEquals("com.zennetec.mobilesky.auth:/oauth2redirect", page.getQueryParameter("redirect_uri"));
        String code = "code-" + Uri.parse(instance.url()).getPort();
        assertTrue(instance.bodies.stream().anyMatch(body -> body.startsWith("code=" + code + "&grant_type=authorization_code")
                && body.contains("client_id=mobile")));
        AccountRepository accounts = ServiceNowManager.getInstance().getAuthManager();
        Account account = accounts.getAccounts()[0];
        assertEquals(instance.url(), account.name);
        assertEquals("com.zennetec.mobilesky", account.type);
        String token = "token-" + Uri.parse(instance.url()).getPort();
        assertEquals(token, accounts.getUserData(account).getAuthState().getAccessToken());

        runUntil(launch::isFinishing);
        int userClient = instance.requests.indexOf("GET /api/now/sg/user_client");
        assertTrue(instance.requests.toString(), userClient >= 0);
        assertEquals("Bearer " + token, instance.headers.get(userClient).getFirst("Authorization"));
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, JobTestSupport.started(launch, TabsActivity.class)).setup().get();
        // The banner welcomes the user to the instance by its address, with no relegated access (no device trust).
        String welcome = tabs.getString(com.zennetec.mobilesky.R.string.instance_switch_welcome_message, instance.url(), "Abel Tuter");
        assertTrue(welcome.contains(instance.url()));
        assertTrue(welcome, runUntil(() -> JobTestSupport.findText(tabs.getWindow().getDecorView(), welcome) != null));
    }

    /**
     * A session cookie the provider sets with the tokens is kept, and the instance's next calls carry it.
     */
    @Test
    public void theSessionCookieSetWithTheTokensGoesWithTheNextCalls() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.cookies.put("/oauth_token.do", "glide_session_store=s1; Path=/");
        JobTestSupport.signInFromLauncher(instance);
        assertTrue(instance.requests.toString(), runUntil(() -> instance.requests.contains("GET /api/now/sg/user_client")));
        assertEquals("glide_session_store=s1", instance.headers.get(instance.requests.indexOf("GET /api/now/sg/user_client")).getFirst("Cookie"));
    }

    /**
     * With no browser on the device the provider's page can't open: the login screen says so, opens the help page
     * where one can, and hands the launcher a cancelled sign-in.
     */
    @Test
    public void withNoBrowserTheSignInFallsBack() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        LaunchActivity launch = JobTestSupport.launch();
        JobTestSupport.addInstanceFromLauncher(launch, instance.url());
        SSOLoginActivity login = Robolectric.buildActivity(SSOLoginActivity.class,
                startedForResult(launch, SSOLoginActivity.class).intent).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        assertEquals(login.getString(app.core2.StringIds.auth_fallback_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * A start from the launcher, no link: back on the launcher with the instance added, its progress over the screen
     * says it is loading while the sign-in opens (not that a link is invalid).
     */
    @Test
    public void aLauncherStartShowsTheLoadingProgress() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveSignIn();
        LaunchActivity launch = JobTestSupport.launch();
        JobTestSupport.addInstanceFromLauncher(launch, instance.url());
        ProgressDialogFragment progress = (ProgressDialogFragment)
                launch.getSupportFragmentManager().findFragmentByTag("CustomProgressDialogFragment");
        assertFalse("the progress covers the launcher", JobTestSupport.onTop(launch));
        String loading = launch.getString(com.zennetec.mobilesky.R.string.defaultProgressMessage);
        assertTrue("the progress reads: " + progress.getMessageText(),
                JobTestSupport.onWindow(progress.requireDialog().getWindow().getDecorView(), loading));
    }
}
